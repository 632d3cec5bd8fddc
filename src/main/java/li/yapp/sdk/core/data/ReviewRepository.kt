/*
 * Passes review request settings between the on-device store and the backend. fetchSettings asks
 * the backend; the other getters and updaters read and write the data store, and sendReview posts
 * the stars with the trigger.
 */
package li.yapp.sdk.core.data

import li.yapp.sdk.core.data.api.ReviewRemoteDataSource
import li.yapp.sdk.core.data.datastore.ReviewDataStoreDataSource
import li.yapp.sdk.core.domain.entity.ReviewDialogType
import li.yapp.sdk.core.domain.entity.ReviewTrigger

/**
 * The review request settings: stored on the device, and fetched from the backend.
 */
class ReviewRepository(
    private val reviewDataStore: ReviewDataStoreDataSource,
    private val reviewRemoteDataSource: ReviewRemoteDataSource,
) {
    suspend fun fetchSettings() = reviewRemoteDataSource.getSettings()

    suspend fun dialogType(): ReviewDialogType = reviewDataStore.dialogType()

    suspend fun updateDialogType(type: ReviewDialogType) = reviewDataStore.updateDialogType(type)

    suspend fun triggers(): List<ReviewTrigger> = reviewDataStore.triggers()

    suspend fun updateTriggers(triggers: List<ReviewTrigger>) = reviewDataStore.updateTriggerType(triggers)

    suspend fun requestingTrigger(): ReviewTrigger.Type = reviewDataStore.requestingReviewTriggerType()

    suspend fun updateRequestingTrigger(type: ReviewTrigger.Type) = reviewDataStore.updateRequestingReviewTrigger(type)

    /**
     * The trigger goes as its enum constant's name, so renaming a ReviewTrigger.Type constant
     * changes what the backend receives.
     */
    suspend fun sendReview(stars: Int, trigger: ReviewTrigger.Type): Boolean =
        reviewRemoteDataSource.sendReview(stars, trigger.name)
}
