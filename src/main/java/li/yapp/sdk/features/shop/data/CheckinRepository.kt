package li.yapp.sdk.features.shop.data

import li.yapp.sdk.features.shop.data.api.mapper.CheckinMapper

/**
 * Repository of shop check-ins.
 */
class CheckinRepository(
    private val remoteDataSource: CheckinRemoteDataSource,
    private val mapper: CheckinMapper
) {
    /** Checks in at the shop [shopId] and gives the backend's message; a refusal throws. */
    suspend fun checkin(shopId: String): String = mapper.map(remoteDataSource.checkin(shopId))
}
