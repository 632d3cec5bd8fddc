package li.yapp.sdk.features.photo.domain.entity

/**
 * A photo album: its id and title, and its photos in order.
 */
data class YLPhotoInfo(
    val id: String,
    val title: String,
    val cells: List<YLPhotoCell>,
)
