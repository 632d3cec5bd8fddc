package li.yapp.sdk.features.atom.domain.entity.appearance.item

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Spacing

/**
 * Appearance of a VideoA item, read from the item's appearance map.
 */
data class VideoAItemAppearance(
    val background: Background,
    val border: Border,
    val margin: Spacing,
    val padding: Spacing,
    val elevation: Dp,
    val videoPlayType: VideoPlayType,
) {
    /** How the videos of one block play: all together or one at a time, once, repeating, or one after another. */
    enum class VideoPlayType { PLAY_ALL_ONCE, PLAY_ALL_REPEAT, PLAY_ONE_ONCE, PLAY_ONE_REPEAT, PLAY_ONE_SEQUENTIAL }
}
