/*
 * Scrolls a Compose pager one item forward or back with a timed tween, then snaps it to the
 * current page once that time has passed if a fractional offset remains. Each call first cancels
 * the previous call's pending snap, so only the latest one runs.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.pager.PagerState
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal data class PagerScroller(
    val pagerState: PagerState,
    val itemWidthPx: Float,
    val itemSpacingPx: Float,
    val durationMillis: Int,
) {
    /**
     * Pending snap-back job from the latest scroll call.
     */
    private var scrollJob: Job? = null

    suspend fun animateScrollToNext() {
        scrollJob?.cancel()
        // Remaining distance to the next item: fraction 0.25, width 100, spacing 8 gives
        // 0.75*100+8 = 83 px.
        val offset = (1f - pagerState.currentPageOffsetFraction) * itemWidthPx + itemSpacingPx
        pagerState.animateScrollBy(
            offset,
            tween(durationMillis)
        )
        // coroutineScope keeps this call suspended until the snap job finishes or is cancelled.
        coroutineScope {
            // Once the animation time has passed, snap back onto a page boundary if still offset
            scrollJob = launch {
                delay(durationMillis.toLong())
                if (abs(pagerState.currentPageOffsetFraction) > 0f) {
                    pagerState.scrollToPage(pagerState.currentPage, 0f)
                }
            }
        }
    }

    suspend fun animateScrollToPrev() {
        scrollJob?.cancel()
        // Negative distance; fraction 0.25 gives -(1.25*100+8) = -133 px.
        val offset = -((pagerState.currentPageOffsetFraction + 1f) * itemWidthPx + itemSpacingPx)
        pagerState.animateScrollBy(
            offset,
            tween(durationMillis)
        )
        coroutineScope {
            // Once the animation time has passed, snap back onto a page boundary if still offset
            scrollJob = launch {
                delay(durationMillis.toLong())
                if (abs(pagerState.currentPageOffsetFraction) > 0f) {
                    pagerState.scrollToPage(pagerState.currentPage, 0f)
                }
            }
        }
    }
}
