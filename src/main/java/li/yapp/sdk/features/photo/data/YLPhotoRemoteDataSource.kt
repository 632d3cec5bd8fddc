package li.yapp.sdk.features.photo.data

import li.yapp.sdk.features.photo.data.api.YLPhotoJSON
import li.yapp.sdk.model.api.YLService

/**
 * Remote data source of the photo feature.
 */
class YLPhotoRemoteDataSource(
    private val service: YLService
) {
    /** The feed of the album [id]; a failed request throws. */
    suspend fun requestPhoto(id: String): YLPhotoJSON = service.requestPhoto(id)
}
