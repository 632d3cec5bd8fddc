package li.yapp.sdk.features.shop.domain.usecase

import li.yapp.sdk.features.shop.data.CheckinRepository

/**
 * Use case of shop check-ins.
 */
class CheckinUseCase(
    private val repository: CheckinRepository
) {
    /** Checks in at the shop [shopId]: the backend's message, or the failure of a refusal. */
    suspend fun checkin(shopId: String): Result<String> =
        runCatching { repository.checkin(shopId) }
}
