package li.yapp.sdk.core.presentation

import li.yapp.sdk.core.domain.usecase.ReviewUseCase

/**
 * Shows the review request when the review use case says it is time.
 */
class ReviewDialogManager(private val reviewUseCase: ReviewUseCase)
