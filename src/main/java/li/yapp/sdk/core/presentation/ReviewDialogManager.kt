/*
 * Each call runs one review check in a fixed order: refresh settings, count the active day, pick
 * the due trigger, and only for a real trigger record the request and show the dialog.
 */
package li.yapp.sdk.core.presentation

import androidx.fragment.app.FragmentActivity
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import li.yapp.sdk.core.domain.usecase.ReviewUseCase
import li.yapp.sdk.core.presentation.view.YappliReviewDialogFragment

/**
 * Shows the review request when the review use case says it is time.
 */
class ReviewDialogManager(private val reviewUseCase: ReviewUseCase) {

    /**
     * Counts this start and asks for a review on [activity] when a trigger is due. Without the
     * backend's settings the stored ones apply.
     */
    suspend fun showIfNeeded(activity: FragmentActivity) {
        // A failed refresh is swallowed, so the day is still counted.
        runCatching { reviewUseCase.refreshSettings() }
        reviewUseCase.countActiveDay()
        val trigger = reviewUseCase.dueTrigger()
        if (trigger == ReviewTrigger.Type.NOTHING) return
        reviewUseCase.startRequest(trigger)
        YappliReviewDialogFragment().show(activity.supportFragmentManager, YappliReviewDialogFragment.TAG)
    }
}
