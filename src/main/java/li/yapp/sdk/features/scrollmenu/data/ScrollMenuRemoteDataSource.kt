package li.yapp.sdk.features.scrollmenu.data

import li.yapp.sdk.model.api.YLService

/**
 * Remote data source of the scroll menu.
 */
class ScrollMenuRemoteDataSource(
    private val service: YLService
)
