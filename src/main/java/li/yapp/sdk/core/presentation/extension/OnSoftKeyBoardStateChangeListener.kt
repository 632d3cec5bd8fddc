/*
 * Turns global layout passes into keyboard open and close events by comparing the activity's
 * current keyboard state with the last state seen.
 */
package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import android.view.ViewTreeObserver

/**
 * リスナーアタッチ時の状態によっては一度もコールバックが呼ばれないことがある
 *
 * ⚠️コール中に `Activity` に紐づく `View` に変更が加えられた場合、 `ConcurrentModificationException` の危険が
 * あるため非同期にこのリスナーと関連する処理を行うことを推奨する
 * */
abstract class OnSoftKeyBoardStateChangeListener(private val activity: Activity) :
    ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Null until the first layout pass, so that pass always fires onOpened or onClosed; after
     * that, only a change of state fires a callback.
     */
    private var lastKeyboardShown: Boolean? = null

    open fun onOpened() {}
    open fun onClosed() {}

    override fun onGlobalLayout() {
        val isSoftKeyboardShown = activity.isSoftKeyboardShown()

        if (isSoftKeyboardShown != lastKeyboardShown) {
            if (isSoftKeyboardShown) {
                onOpened()
            } else {
                onClosed()
            }

            lastKeyboardShown = isSoftKeyboardShown
        }
    }
}
