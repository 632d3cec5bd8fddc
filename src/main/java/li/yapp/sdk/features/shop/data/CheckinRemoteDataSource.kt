package li.yapp.sdk.features.shop.data

import li.yapp.sdk.model.api.YLService

/**
 * Remote data source of shop check-ins.
 */
class CheckinRemoteDataSource(
    private val service: YLService
)
