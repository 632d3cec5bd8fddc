package li.yapp.sdk.features.atom.presentation.entity.item

import android.net.Uri
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.domain.entity.appearance.OverlayColor
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance.Position
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance.VideoPlayType
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator

/**
 * An item of a block: its layout, image (Uri.EMPTY for none; a video's placeholder), texts (empty
 * ones left out) with their appearances, its accessories around all its contents, over its image
 * and around its texts, its frame, and the action a tap opens.
 */
data class ItemViewBlueprint(
    val layout: Layout,
    val imageUrl: Uri,
    val texts: List<Pair<String, Text>>,
    val contentsAccessories: List<Accessory<Position.Outer>>,
    val imageAccessories: List<Accessory<Position.Inner>>,
    val textAccessories: List<Accessory<Position.Outer>>,
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val action: Action,
    val analytics: EventAnalytics,
) : ViewBlueprint {
    /** How an item lays out its image and texts. */
    sealed interface Layout {
        /** The texts over the image at textPosition, under the overlay gradient (card_a–c). */
        data class Card(val image: Image, val textPosition: VerticalAlignment, val overlayColor: OverlayColor) : Layout

        /** The image (null: none) above or below the texts (vertical_a–e). */
        data class Vertical(
            val image: Image?,
            val imagePosition: VerticalItemImagePosition,
            val spacing: Dp,
            val disclosureIndicator: DisclosureIndicatorAppearance,
        ) : Layout

        /** The image before or after the texts, imageWidthRatio of the width wide (horizontal_a–c). */
        data class Horizontal(
            val image: Image,
            val imagePosition: HorizontalItemImagePosition,
            val imageWidthRatio: Float,
            val spacing: Dp,
            val disclosureIndicator: DisclosureIndicatorAppearance,
        ) : Layout

        /** The image alone (image_a). */
        data class ImageOnly(val image: Image) : Layout

        /** The texts alone (text_a). */
        data class TextOnly(val disclosureIndicator: DisclosureIndicatorAppearance) : Layout
    }
}

/** The video at videoUrl alone, played by its block's mediator as the order-th of its block (video_a). */
internal data class VideoItemLayout(
    val videoUrl: Uri,
    val videoPlayType: VideoPlayType,
    val mediator: VideoPlayerMediator,
    val order: Int,
) : ItemViewBlueprint.Layout
