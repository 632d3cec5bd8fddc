package li.yapp.sdk.features.video.data

import li.yapp.sdk.model.api.YLService

/**
 * Remote data source of videos.
 */
class YLVideoRemoteDataSource(
    private val service: YLService
)
