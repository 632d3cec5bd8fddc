package li.yapp.sdk.features.photo.data

/**
 * Repository of the photo feature.
 */
class YLPhotoRepository(
    private val remoteDataSource: YLPhotoRemoteDataSource
)
