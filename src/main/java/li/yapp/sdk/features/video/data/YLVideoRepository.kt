package li.yapp.sdk.features.video.data

/**
 * Repository of videos.
 */
class YLVideoRepository(
    private val remoteDataSource: YLVideoRemoteDataSource
)
