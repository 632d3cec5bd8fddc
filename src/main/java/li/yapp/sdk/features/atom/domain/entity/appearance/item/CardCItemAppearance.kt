package li.yapp.sdk.features.atom.domain.entity.appearance.item

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.domain.entity.appearance.Spacing
import li.yapp.sdk.features.atom.domain.entity.appearance.Text

/**
 * Appearance of a CardC item, read from the item's appearance map.
 */
data class CardCItemAppearance(
    val background: Background,
    val border: Border,
    val margin: Spacing,
    val padding: Spacing,
    val text: Text,
    val elevation: Dp,
    val image: Image
)
