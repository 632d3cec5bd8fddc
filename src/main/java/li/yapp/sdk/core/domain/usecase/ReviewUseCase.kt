package li.yapp.sdk.core.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import li.yapp.sdk.analytics.YappliDataHubProxy
import li.yapp.sdk.core.data.ReviewRepository
import li.yapp.sdk.core.domain.entity.DateTime

/**
 * Decides when the app asks the user for a review.
 */
class ReviewUseCase(
    private val repository: ReviewRepository,
    private val defaultDispatcher: CoroutineDispatcher,
    private val dateTime: DateTime,
    private val dataHubProxy: YappliDataHubProxy,
)
