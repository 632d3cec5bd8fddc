package li.yapp.sdk.features.photo.domain.entity

import li.yapp.sdk.model.gson.YLLink

/**
 * One photo of an album: its title, the thumbnail the album shows, and the link of the photo
 * itself (its href is the full image).
 */
data class YLPhotoCell(
    val title: String,
    val thumbnailUrl: String,
    val link: YLLink,
)
