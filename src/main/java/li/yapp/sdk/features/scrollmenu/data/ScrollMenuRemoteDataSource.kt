package li.yapp.sdk.features.scrollmenu.data

import li.yapp.sdk.features.scrollmenu.data.api.YLScrollMenuJSON
import li.yapp.sdk.model.api.YLService

/**
 * Remote data source of the scroll menu.
 */
class ScrollMenuRemoteDataSource(
    private val service: YLService
) {
    /** The scroll menu [id]; a failed request throws. */
    suspend fun getScrollMenu(id: String): YLScrollMenuJSON = service.requestScrollMenu(id)
}
