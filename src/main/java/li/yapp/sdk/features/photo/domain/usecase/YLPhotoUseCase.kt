package li.yapp.sdk.features.photo.domain.usecase

import li.yapp.sdk.features.photo.data.YLPhotoRepository
import li.yapp.sdk.features.photo.domain.entity.YLPhotoInfo

/**
 * Use case of the photo feature.
 */
class YLPhotoUseCase(
    private val repository: YLPhotoRepository
) {
    /** The album [id] with its photos; a failed request throws. */
    suspend fun requestPhotoInfo(id: String): YLPhotoInfo = repository.requestPhotoInfo(id)
}
