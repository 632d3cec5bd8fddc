/*
 * Builds one item blueprint into a framed, tappable element and picks its inner arrangement from
 * the runtime class of the item's layout. AtomContainer supplies the frame from the item's
 * background, border, margin, corners and elevation, while each branch decides where spacing,
 * image, texts and accessories go. A shared text-column lambda serves the vertical, horizontal and
 * text-only branches, and the player pool goes only to the video branch.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint.Layout
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemLayout
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.block.VideoAItemVideo
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImage
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.element.DisclosureIndicator
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.CardItemTextContainer
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.HorizontalItemContentLayout
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.InnerAccessoryContainer
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.OuterAccessoryContainer
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.VerticalItemContentLayout
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Draws an item in its frame by its layout: a card's texts over its image
 * ([CardItemTextContainer]), the image above or below the texts ([VerticalItemContentLayout]) or
 * beside them ([HorizontalItemContentLayout]), the image alone, the texts alone, or a video
 * ([VideoAItemVideo], on a player of the app's pool); each with its accessories. A tap opens its action.
 */
class ItemViewBuilder(private val exoPlayerInstancePool: ExoPlayerInstancePool) : ComposableBuilder {
    @Composable
    override fun Build(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface, child: @Composable (ViewBlueprint, Modifier) -> Unit) {
        // Throws ClassCastException for any blueprint that is not an ItemViewBlueprint.
        val item = blueprint as ItemViewBlueprint
        // Kept in a local so the when below can smart-cast it to each layout class.
        val layout = item.layout
        // The click sits on the modifier before the container adds its margin, so taps on the
        // margin area also open the action; content is aligned to the top.
        AtomContainer(
            modifier = modifier.clickable { atomInterface.event(AtomInterface.Event.LinkAction(item.action, item.analytics)) },
            background = item.background,
            verticalAlignment = VerticalAlignment.Top,
            border = item.border,
            margin = item.margin,
            // A card's padding is that of its texts over the image, which fills the frame.
            padding = if (layout is Layout.Card) RectDp.EMPTY else item.padding,
            cornerRadius = item.cornerRadius,
            elevation = item.elevation,
        ) {
            // Draws every text in one full-width column under the given modifier, which is how the
            // branches below pass in their spacing.
            val texts = @Composable { textModifier: Modifier ->
                Column(textModifier.fillMaxWidth()) {
                    // Each entry destructures into text and appearance, and the texts keep their
                    // list order from top to bottom.
                    item.texts.forEach { (text, appearance) -> AtomText(Modifier.fillMaxWidth(), appearance, text) }
                }
            }
            // Exactly one branch draws the inside of the frame, picked by the layout's runtime
            // class; VideoItemLayout is matched by its own type, not as a nested Layout class.
            when (layout) {
                is Layout.Card -> CardItemTextContainer(
                    Modifier.fillMaxWidth(),
                    item.imageUrl,
                    layout.image,
                    layout.textPosition,
                    layout.overlayColor,
                    item.padding,
                    item.textAccessories,
                    item.contentsAccessories,
                ) {
                    // The card draws its texts without the shared column; CardItemTextContainer
                    // places them over the image with the item's padding, which the frame left
                    // empty.
                    item.texts.forEach { (text, appearance) -> AtomText(Modifier.fillMaxWidth(), appearance, text) }
                }

                is Layout.Vertical -> {
                    // The spacing lies between the image and the texts, on the texts' side.
                    val spacing = if (layout.image == null) 0.dp else layout.spacing.composeDp
                    // Example: with the image at TOP and spacing 8dp, top is 8dp and bottom is
                    // 0dp, so the texts below the image start 8dp lower; without an image both are
                    // 0dp.
                    val top = if (layout.imagePosition == VerticalItemImagePosition.TOP) spacing else 0.dp
                    // Example: with the image at BOTTOM and spacing 8dp, bottom is 8dp, keeping
                    // the texts 8dp above the image.
                    val bottom = if (layout.imagePosition == VerticalItemImagePosition.BOTTOM) spacing else 0.dp
                    // imageContent draws nothing when layout.image is null. The same top and
                    // bottom values go both to the layout and to the text padding.
                    VerticalItemContentLayout(
                        modifier = Modifier.fillMaxWidth(),
                        imagePosition = layout.imagePosition,
                        disclosureIndicatorAppearance = layout.disclosureIndicator,
                        startSpacing = top,
                        endSpacing = bottom,
                        imageContent = { layout.image?.let { AtomImage(Modifier.fillMaxWidth(), item.imageUrl, it, RectDp.EMPTY) } },
                        textContent = { texts(Modifier.padding(top = top, bottom = bottom)) },
                        contentsAccessories = item.contentsAccessories,
                        imageAccessories = item.imageAccessories,
                        textAccessories = item.textAccessories,
                    )
                }

                is Layout.Horizontal -> {
                    // Converted to Compose dp once and used as the gap on whichever side of the
                    // texts faces the image.
                    val spacing = layout.spacing.composeDp
                    // The disclosure indicator gets no extra start or end padding, and the image
                    // fills its own slot width with no padding of its own.
                    HorizontalItemContentLayout(
                        modifier = Modifier.fillMaxWidth(),
                        disclosureIndicatorSpace = layout.imageWidthRatio,
                        imagePosition = layout.imagePosition,
                        disclosureIndicatorAppearance = layout.disclosureIndicator,
                        disclosureIndicatorStartPadding = 0.dp,
                        disclosureIndicatorEndPadding = 0.dp,
                        imageContent = { AtomImage(Modifier.fillMaxWidth(), item.imageUrl, layout.image, RectDp.EMPTY) },
                        textContent = {
                            texts(
                                if (layout.imagePosition == HorizontalItemImagePosition.START) {
                                    // Example: with the image at START and spacing 12dp, the texts
                                    // are padded 12dp on their start side, next to the image.
                                    Modifier.padding(start = spacing)
                                } else {
                                    Modifier.padding(end = spacing)
                                }
                            )
                        },
                        contentsAccessories = item.contentsAccessories,
                        imageAccessories = item.imageAccessories,
                        textAccessories = item.textAccessories,
                    )
                }

                is Layout.ImageOnly -> InnerAccessoryContainer(item.imageAccessories) {
                    // Only image accessories apply here; with no texts, text and contents
                    // accessories are not drawn.
                    AtomImage(Modifier.fillMaxWidth(), item.imageUrl, layout.image, RectDp.EMPTY)
                }

                is VideoItemLayout -> VideoAItemVideo(Modifier.fillMaxWidth(), layout, item.imageUrl, exoPlayerInstancePool)

                is Layout.TextOnly -> Row(verticalAlignment = Alignment.CenterVertically) {
                    // Weight 1 gives the texts and contents accessories all the width left after
                    // the indicator.
                    OuterAccessoryContainer(Modifier.weight(1f), item.contentsAccessories) { texts(Modifier) }
                    // With position NONE no indicator is drawn, and the texts take the whole row.
                    if (layout.disclosureIndicator.position != DisclosureIndicatorAppearance.Position.NONE) {
                        DisclosureIndicator(Modifier, layout.disclosureIndicator)
                    }
                }
            }
        }
    }
}
