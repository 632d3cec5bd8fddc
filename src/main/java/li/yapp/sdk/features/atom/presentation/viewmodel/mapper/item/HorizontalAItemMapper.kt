/*
 * Maps a HorizontalA item onto the shared item blueprint with a horizontal layout. The image, its
 * position and width ratio, the spacing and the disclosure indicator come from the appearance,
 * along with the box settings.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import li.yapp.sdk.features.atom.domain.entity.item.HorizontalAItem
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Turns a HorizontalA item into its view blueprint.
 */
class HorizontalAItemMapper : ViewBlueprintMapper<HorizontalAItem> {
    /**
     * The one text is kept only when it is not empty. items become content accessories, itemsSP
     * become image accessories and itemsTB become text accessories.
     */
    override fun mapToBlueprint(entity: HorizontalAItem, context: ViewBlueprintMapper.Context) = entity.appearance.let { a ->
        ItemViewBlueprint(
            layout = ItemViewBlueprint.Layout.Horizontal(a.image, a.imagePosition, a.imageWidthRatio, a.spacing, a.disclosureIndicator),
            imageUrl = entity.imageUrl,
            texts = listOf(entity.text to a.text).filter { it.first.isNotEmpty() },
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
