/*
 * Builds a VideoAItem from one row of Atom data, reading the video and placeholder image URLs plus
 * actions and analytics. Unlike the other factories it takes no params and reads no accessories,
 * so the output depends only on the row and constructor values fixed per block.
 */
package li.yapp.sdk.features.atom.data.api.mapper.item

import android.net.Uri
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.item.VideoAItem

/**
 * Atomデータ1件分から [VideoAItem] を生成します。
 */
class VideoAItemFactory(
    private val item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
    private val appearance: VideoAItemAppearance,
    private val itemMapper: ItemMapper,
    private val category: String,
    private val name: String,
) : (Map<String, String>, Int) -> VideoAItem {

    override fun invoke(data: Map<String, String>, index: Int): VideoAItem {
        // Both URLs come from keys that may be absent, and a missing one is parsed from an empty
        // string.
        return VideoAItem(
            id = item.id,
            appearance = appearance,
            videoUrl = Uri.parse(data["mainVideo"].orEmpty()),
            placeholderUrl = Uri.parse(data["mainImage"].orEmpty()),
            actions = itemMapper.actionMapper.mapToAction(data),
            analytics = EventAnalytics(
                topic = "Atom:$category:$name",
                label = data["action.url"].orEmpty(),
            ),
        )
    }
}
