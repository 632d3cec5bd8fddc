package li.yapp.sdk.features.photo.data

import li.yapp.sdk.model.api.YLService

/**
 * Remote data source of the photo feature.
 */
class YLPhotoRemoteDataSource(
    private val service: YLService
)
