/*
 * Calls the backend for review settings and to post a review, turning the posting response into a
 * plain success flag.
 */
package li.yapp.sdk.core.data.api

import li.yapp.sdk.model.api.YLService

/**
 * The review request settings from the backend, and the reviews sent to it.
 */
class ReviewRemoteDataSource(private val service: YLService) {
    suspend fun getSettings(): YLReviewJSON = service.requestReviewSettings()

    /** Sends the stars given; false when the backend did not take them. */
    suspend fun sendReview(stars: Int, trigger: String): Boolean = service.sendReview(stars, trigger).isSuccessful
}
