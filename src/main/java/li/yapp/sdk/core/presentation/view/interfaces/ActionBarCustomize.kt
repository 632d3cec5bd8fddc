/*
 * Lets a Fragment provide a custom action bar builder and an overlap flag as state flows, and lets
 * a host observe them. The extension runs in the fragment's lifecycle scope. A fragment that does
 * not implement the interface has the defaults reported once. One that does has each flow
 * collected in its own child coroutine while the lifecycle is at least STARTED.
 */
package li.yapp.sdk.core.presentation.view.interfaces

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.util.YLNavigationBar

/**
 * ActionBarのカスタマイズに関する契約
 */
interface ActionBarCustomize {

    /**
     * カスタムアクションバーをFragment（Host）に描画するためのクラスを定義
     */
    val customActionBarCreator: StateFlow<(ViewGroup, List<YLNavigationBar.NavigationBarButtonData>) -> View?> get() = MutableStateFlow(defaultActionBarCreator)

    /**
     * コンテンツエリアに対してアクションバーを被せるか否かの設定値を定義
     */
    val needsActionBarOverlap get() : StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * The default creator ignores the container and button data and builds no view, returning
     * null.
     */
    companion object {
        /**
         * デフォルトのクリエイターを定義
         */
        val defaultActionBarCreator: (ViewGroup, List<YLNavigationBar.NavigationBarButtonData>) -> View? = { _, _ -> null }
    }
}

/**
 * [ActionBarCustomize]を実装しているFragment用の監視を行う
 */
fun Fragment.observeActionBarCustomize(
    onCustomActionBarChanged: suspend (((ViewGroup, List<YLNavigationBar.NavigationBarButtonData>) -> View?)) -> Unit,
    onActionBarOverlapValueChanged: suspend (Boolean) -> Unit,
): Job? {
    val job = lifecycleScope.launch {
        // ActionBarCustomizeでなかった場合、デフォルト値を通知する
        when (val customize = this@observeActionBarCustomize as? ActionBarCustomize) {
            null -> {
                // Both callbacks run once here and no child coroutine is launched, so nothing
                // further is delivered.
                onActionBarOverlapValueChanged(false)
                onCustomActionBarChanged(ActionBarCustomize.defaultActionBarCreator)
            }
            else -> {
                customize
                    .needsActionBarOverlap
                    .also {
                        // Each flow gets its own child coroutine because collecting a StateFlow
                        // never completes and would block the next collection.
                        launch {
                            // Collection is cancelled when the lifecycle drops below STARTED and
                            // restarts on return, when the StateFlow delivers its current value
                            // again.
                            repeatOnLifecycle(Lifecycle.State.STARTED) {
                                it.collect(onActionBarOverlapValueChanged)
                            }
                        }
                    }

                customize
                    .customActionBarCreator
                    .also {
                        launch {
                            repeatOnLifecycle(Lifecycle.State.STARTED) {
                                it.collect(onCustomActionBarChanged)
                            }
                        }
                    }
            }
        }
    }
    // 監視用の子Jobが起動している場合のみJobを返す
    return if (job.children.count() > 0) job else null
}
