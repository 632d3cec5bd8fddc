package li.yapp.sdk.features.photo.domain.usecase

import li.yapp.sdk.features.photo.data.YLPhotoRepository

/**
 * Use case of the photo feature.
 */
class YLPhotoUseCase(
    private val repository: YLPhotoRepository
)
