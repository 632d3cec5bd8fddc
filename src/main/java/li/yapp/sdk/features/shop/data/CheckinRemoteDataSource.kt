package li.yapp.sdk.features.shop.data

import li.yapp.sdk.features.shop.data.api.YLCheckinJSON
import li.yapp.sdk.model.api.YLService

/**
 * Remote data source of shop check-ins.
 */
class CheckinRemoteDataSource(
    private val service: YLService
) {
    /** Checks in at the shop [shopId]; a refused check-in throws. */
    suspend fun checkin(shopId: String): YLCheckinJSON = service.checkin(shopId)
}
