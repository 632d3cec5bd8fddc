/*
 * Maps a VerticalB item onto the shared item blueprint with a vertical layout. It takes two texts,
 * and the image settings and box settings come from the appearance.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import li.yapp.sdk.features.atom.domain.entity.item.VerticalBItem
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Turns a VerticalB item into its view blueprint.
 */
class VerticalBItemMapper : ViewBlueprintMapper<VerticalBItem> {
    /**
     * emphasisText takes the main text style and subText takes the sub style. Empty texts are
     * dropped and the order is kept, so with an empty emphasisText only the subText pair remains.
     * items, itemsSP and itemsTB become the content, image and text accessories.
     */
    override fun mapToBlueprint(entity: VerticalBItem, context: ViewBlueprintMapper.Context) = entity.appearance.let { a ->
        ItemViewBlueprint(
            layout = ItemViewBlueprint.Layout.Vertical(a.image, a.imagePosition, a.spacing, a.disclosureIndicator),
            imageUrl = entity.imageUrl,
            texts = listOf(entity.emphasisText to a.text, entity.subText to a.subText).filter { it.first.isNotEmpty() },
            contentsAccessories = entity.items,
            imageAccessories = entity.itemsSP,
            textAccessories = entity.itemsTB,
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
