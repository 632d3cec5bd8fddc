/*
 * Keeps a vertical scroll offset, layoutTopOffset, held between 0 and maxOffset, and turns each
 * delta into whole pixels, carrying the leftover fraction to the next call. maxOffset stays at
 * Int.MAX_VALUE until onContentsSizeFullMeasured sets it. After that, onContentSizeChanged shifts
 * it as single blueprints resize, and resetContentSizeCache returns it to unknown. scroll suspends
 * until the AwaitFirstLayoutModifier inside requiredModifier gets its first z call, so
 * requiredModifier must be attached for scrolling to start.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space

import a1.p_2
import androidx.compose.ui.node.n_2
import b0.l_2
import java.util.WeakHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import l1.p1_2
import r2.i0_2
import r2.v0_2
import v0.p0
import v0.u0_2
import y1.f_2

class DradeZaState: u0_2 {
    /**
     * スクロール可能な最大オフセット(未計測の間は Int.MAX_VALUE)
     */
    private var maxOffset: Int = Int.MAX_VALUE

    /**
     * キャッシュされたatomの高さ
     */
    private val contentHeights = WeakHashMap<li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint, Int>()

    private val awaitFirstLayout = AwaitFirstLayoutModifier()
    internal val requiredModifier: f_2

    private val scrollableState: v0.l_2
    private val remeasurementState: p1_2<r2.u0_2?>

    companion object {
        // The restore lambda ignores the saved list and builds a fresh instance, so the offset and
        // caches start over.
        val saver: v1.k<DradeZaState, *> = l_2.v({ emptyList<Any>() }, { DradeZaState() })
    }

    /**
     * レイアウト上の現在のY軸のオフセット
     *
     * 開始時はYの原点0を指すものになっています。
     */
    internal var layoutTopOffset: Int = 0
        private set

    /**
     * 整数に丸めきれずに持ち越したスクロール量の端数
     */
    private var pendingDelta = 0f

    override val canScrollBackward: Boolean
        get() = true

    override val canScrollForward: Boolean
        get() = true

    init {
        scrollableState = v0.l_2 { delta: Float ->
            val from = layoutTopOffset
            // A positive delta lowers the offset. For example, with offset 100, pendingDelta 0.3
            // and delta -20.4, the sum -20.1 rounds to -20 and the offset becomes 120, then is
            // clamped to 0..maxOffset.
            layoutTopOffset = min(max(layoutTopOffset - (pendingDelta + delta).roundToInt(), 0), maxOffset)
            val actualConsumed = from - layoutTopOffset
            // いったんコンテンツ高さの計算し直し要求
            if (actualConsumed != 0) remeasurementState.value?.g()

            val processedDelta = delta
            // Continuing the example, the consumed amount is -20, so totalDelta is -0.1. That is
            // under 0.5, so it is kept as pendingDelta and the raw delta is returned. When
            // clamping blocks the move (offset 0, delta 30), totalDelta is 30, so the remainder is
            // dropped and 0 is returned.
            val totalDelta = (pendingDelta + processedDelta) - actualConsumed.toFloat()
            if (abs(totalDelta) < 0.5f) {
                // 端数は次回に回す
                pendingDelta = totalDelta
                processedDelta
            } else {
                pendingDelta = 0f
                actualConsumed.toFloat()
            }
        }
        remeasurementState = p_2.C(null)
        requiredModifier = awaitFirstLayout.then(object : v0_2 {
            override fun onRemeasurementAvailable(remeasurement: r2.u0_2) {
                remeasurementState.value = remeasurement
            }
        })
    }

    /**
     * スクロール処理を行います。
     *
     * 最初のレイアウトが済むまで待ってから処理します。
     *
     * @param mutatePriority 変更する優先順位
     * @param block [p0]にわたる処理
     */
    override suspend fun scroll(mutatePriority: u0.u0_2, block: suspend p0.() -> Unit) {
        awaitFirstLayout.waitForFirstLayout()
        scrollableState.scroll(mutatePriority, block)
    }

    override fun dispatchRawDelta(delta: Float): Float {
        return scrollableState.dispatchRawDelta(delta)
    }

    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress

    /**
     * コンテンツの高さが変更された際に呼び出されます。
     */
    internal fun onContentSizeChanged(key: li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint, oldHeight: Int, newHeight: Int) {
        val cached = contentHeights[key]
        // Changes are ignored until a full measurement has set maxOffset, or when the cached
        // height for this key disagrees with oldHeight.
        if (maxOffset == Int.MAX_VALUE || (cached != null && cached != oldHeight)) return
        // For example, maxOffset 500 with a height change from 100 to 150 gives 550. The result
        // never goes below 0.
        maxOffset = max(maxOffset + (newHeight - oldHeight), 0)
        contentHeights[key] = newHeight
    }

    /**
     * 全て測定が済んだ際に呼び出されます。
     */
    internal fun onContentsSizeFullMeasured(contentsHeight: Int, containerHeight: Int) {
        // For example, contents 1200 and container 800 give 400. Contents shorter than the
        // container give 0.
        maxOffset = max(contentsHeight - containerHeight, 0)
    }

    /**
     * コンテンツの高さキャッシュをクリアします。
     */
    internal fun resetContentSizeCache() {
        maxOffset = Int.MAX_VALUE
        contentHeights.clear()
    }

    private class AwaitFirstLayoutModifier: i0_2 {
        private var firstLayoutDone = false
        private var continuation: Continuation<Unit>? = null

        suspend fun waitForFirstLayout() {
            if (firstLayoutDone) return
            // A later waiter replaces the stored continuation. Once it is resumed, it resumes the
            // one it replaced, so every waiter is released in turn.
            val previousContinuation = continuation
            suspendCoroutine<Unit> {
                this.continuation = it
            }
            previousContinuation?.resume(Unit)
        }

        override fun z(coordinates: n_2) {
            if (!firstLayoutDone) {
                firstLayoutDone = true
                continuation?.resume(Unit)
                continuation = null
            }
        }
    }
}
