/*
 * Maps a HorizontalC item onto the shared item blueprint with a horizontal layout. It takes up to
 * three texts, and the image settings and box settings come from the appearance.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import li.yapp.sdk.features.atom.domain.entity.item.HorizontalCItem
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Turns a HorizontalC item into its view blueprint.
 */
class HorizontalCItemMapper : ViewBlueprintMapper<HorizontalCItem> {
    /**
     * containerText comes first and uses the subText style. Empty texts are dropped and the order
     * is kept, so with all three set, texts holds three pairs. items, itemsSP and itemsTB become
     * the content, image and text accessories.
     */
    override fun mapToBlueprint(entity: HorizontalCItem, context: ViewBlueprintMapper.Context) = entity.appearance.let { a ->
        ItemViewBlueprint(
            layout = ItemViewBlueprint.Layout.Horizontal(a.image, a.imagePosition, a.imageWidthRatio, a.spacing, a.disclosureIndicator),
            imageUrl = entity.imageUrl,
            texts = listOf(entity.containerText to a.subText, entity.text to a.text, entity.subtext to a.subText).filter { it.first.isNotEmpty() },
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
