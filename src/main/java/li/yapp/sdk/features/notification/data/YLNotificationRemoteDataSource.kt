/*
 * Fetches notification screen data from YLService: the layout feed, and a feed title looked up by
 * id. Both functions suspend, and errors from the service propagate to the caller.
 */
package li.yapp.sdk.features.notification.data

import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.fragmented.YLAppJSON

class YLNotificationRemoteDataSource(
    private val service: YLService
) {
    companion object {}

    suspend fun requestLayout(): YLNotificationJSON.Feed {
        return service.requestNotificationLayout().feed
    }

    suspend fun requestTabName(id: String): String {
        return service.requestNotificationName(id).feed.title
    }
}
