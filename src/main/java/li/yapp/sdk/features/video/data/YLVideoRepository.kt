/*
 * Turns the video feed at a url into VideoDetailContent values and decides, by the host of each
 * entry's first link, whether that entry is a YouTube video.
 */
package li.yapp.sdk.features.video.data

import android.net.Uri
import li.yapp.sdk.features.video.domain.entity.VideoDetailContent

/**
 * Repository of videos.
 */
class YLVideoRepository(
    private val remoteDataSource: YLVideoRemoteDataSource
) {
    /**
     * The videos of the feed at [url], in feed order. An entry without a link is no video and is
     * left out; a link to a YouTube page (`youtube.com/watch?v=<id>` or `youtu.be/<id>`) is that
     * YouTube video.
     */
    suspend fun requestVideos(url: String): List<VideoDetailContent> =
        remoteDataSource.requestVideo(url).feed.entry.mapNotNull { entry ->
            val href = entry.link.firstOrNull()?.href ?: return@mapNotNull null
            val uri = Uri.parse(href)
            val youTubeVideoId = when (uri.host?.removePrefix("www.")?.removePrefix("m.")) {
                "youtube.com" -> uri.getQueryParameter("v")
                "youtu.be" -> uri.lastPathSegment
                else -> null
            }
            VideoDetailContent(entry.id, entry.title.orEmpty(), href, youTubeVideoId)
        }
}
