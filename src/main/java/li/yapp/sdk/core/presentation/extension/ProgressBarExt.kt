/*
 * Animates a ProgressBar to a new value over 500 ms, slowing near the end. When a value of 100 or
 * more finishes, the bar is reset to 0 and hidden.
 */
package li.yapp.sdk.core.presentation.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar

fun ProgressBar.updateProgressWithAnimation(newProgress: Int) {
    val animator = ObjectAnimator.ofInt(this, "progress", newProgress)
    animator.duration = 500 // アニメーションの表示期間
    animator.interpolator = DecelerateInterpolator()

    if (newProgress >= 100) {
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                this@updateProgressWithAnimation.progress = 0
                this@updateProgressWithAnimation.visibility = View.GONE
            }
        })
    }
    // Starting this animator cancels any earlier one animating progress on the same bar, so rapid
    // updates do not compete.
    animator.setAutoCancel(true)
    animator.start()
}
