package li.yapp.sdk.features.ecconnect.data

import li.yapp.sdk.model.api.YLService

/**
 * Remote data source of EC Connect.
 */
class YLEcConnectRemoteDataSource(
    private val service: YLService
)
