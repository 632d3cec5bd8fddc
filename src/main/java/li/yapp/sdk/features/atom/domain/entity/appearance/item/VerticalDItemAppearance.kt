package li.yapp.sdk.features.atom.domain.entity.appearance.item

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance

/**
 * Appearance of a VerticalD item, read from the item's appearance map: its frame and its texts. The
 * main text is drawn as text, the others as subText.
 */
data class VerticalDItemAppearance(
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val text: Text,
    val elevation: Dp,
    val subText: Text,
    val cornerRadius: Dp,
    val disclosureIndicator: DisclosureIndicatorAppearance
)
