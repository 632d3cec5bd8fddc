package li.yapp.sdk.features.atom.domain.entity.item

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance

/**
 * A VideoA item.
 */
data class VideoAItem(
    val id: String,
    val appearance: VideoAItemAppearance,
    val videoUrl: Uri,
    val placeholderUrl: Uri,
    val actions: Action,
    val analytics: EventAnalytics
) : Item
