/*
 * Maps a VerticalE item onto the shared item blueprint with a vertical layout that has no image.
 * The layout is given a null image, the top position and zero spacing, and the image URL is
 * Uri.EMPTY. Only the disclosure indicator, the text styles and the box settings come from the
 * appearance.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import android.net.Uri
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.item.VerticalEItem
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Turns a VerticalE item into its view blueprint.
 */
class VerticalEItemMapper : ViewBlueprintMapper<VerticalEItem> {
    /**
     * Up to three texts are kept, in order, and nextButton is shown as a third text in the subText
     * style. With an empty subText, texts holds text and nextButton only. itemsSP become text
     * accessories, items become content accessories, and image accessories are always empty.
     */
    override fun mapToBlueprint(entity: VerticalEItem, context: ViewBlueprintMapper.Context) = entity.appearance.let { a ->
        ItemViewBlueprint(
            layout = ItemViewBlueprint.Layout.Vertical(null, VerticalItemImagePosition.TOP, Dp(0f), a.disclosureIndicator),
            imageUrl = Uri.EMPTY,
            texts = listOf(entity.text to a.text, entity.subText to a.subText, entity.nextButton to a.subText).filter { it.first.isNotEmpty() },
            contentsAccessories = entity.items,
            imageAccessories = emptyList(),
            textAccessories = entity.itemsSP,
            background = a.background,
            border = a.border,
            margin = a.margin,
            padding = a.padding,
            cornerRadius = a.cornerRadius,
            elevation = a.elevation,
            action = entity.actions,
            analytics = entity.analytics,
        )
    }
}
