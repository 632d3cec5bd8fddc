package li.yapp.sdk.features.video.data

import li.yapp.sdk.features.video.data.api.YLVideoJSON
import li.yapp.sdk.model.api.YLService

/**
 * Remote data source of videos.
 */
class YLVideoRemoteDataSource(
    private val service: YLService
) {
    /** The video feed at [url]; a failed request throws. */
    suspend fun requestVideo(url: String): YLVideoJSON = service.requestVideo(url)
}
