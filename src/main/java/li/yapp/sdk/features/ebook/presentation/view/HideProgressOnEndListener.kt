/*
 * Hides the reader activity's progress bar when the progress animation this listener is attached
 * to ends.
 */
package li.yapp.sdk.features.ebook.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class HideProgressOnEndListener(
    private val activity: YLPdfJsReaderActivity
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animator: Animator) {
        activity.hideProgress()
    }
}
