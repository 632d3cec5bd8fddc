package li.yapp.sdk.features.atom.domain.entity.appearance.item

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance

/**
 * Appearance of a HorizontalB item, read from the item's appearance map: its frame and the image
 * before or after its texts (imagePosition), imageWidthRatio of the item's width wide. The main
 * text is drawn as text, the others as subText.
 */
data class HorizontalBItemAppearance(
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val text: Text,
    val elevation: Dp,
    val image: Image,
    val subText: Text,
    val cornerRadius: Dp,
    val imagePosition: HorizontalItemImagePosition,
    val imageWidthRatio: Float,
    val spacing: Dp,
    val disclosureIndicator: DisclosureIndicatorAppearance
)
