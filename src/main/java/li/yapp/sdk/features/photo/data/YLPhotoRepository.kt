/*
 * Turns the album feed from YLPhotoRemoteDataSource into a YLPhotoInfo of display cells, keeping
 * feed order. Entries are filtered and mapped one by one, and a failed request throws out of
 * requestPhotoInfo unchanged.
 */
package li.yapp.sdk.features.photo.data

import li.yapp.sdk.features.photo.domain.entity.YLPhotoCell
import li.yapp.sdk.features.photo.domain.entity.YLPhotoInfo

/**
 * Repository of the photo feature.
 */
class YLPhotoRepository(
    private val remoteDataSource: YLPhotoRemoteDataSource
) {
    /**
     * The album [id]: its photos in feed order. An entry without a link is no photo and is left
     * out; an entry without a thumbnail shows the photo itself in the album.
     */
    suspend fun requestPhotoInfo(id: String): YLPhotoInfo {
        val feed = remoteDataSource.requestPhoto(id).feed
        // An empty feed id falls back to the requested id, so asking for "42" with a blank feed id
        // still gives an album whose id is "42".
        return YLPhotoInfo(
            id = feed.id.ifEmpty { id },
            title = feed.title,
            cells = feed.entry.mapNotNull { entry ->
                val link = entry.link.firstOrNull() ?: return@mapNotNull null
                // Example: an entry whose content src is "" and whose first link has href h gets
                // thumbnailUrl h.
                YLPhotoCell(
                    title = entry.title.orEmpty(),
                    thumbnailUrl = entry.content?.src?.takeIf { it.isNotEmpty() } ?: link.href,
                    link = link,
                )
            },
        )
    }
}
