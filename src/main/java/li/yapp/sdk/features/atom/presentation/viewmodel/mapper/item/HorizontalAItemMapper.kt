package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import li.yapp.sdk.features.atom.domain.entity.item.HorizontalAItem
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Turns a HorizontalA item into its view blueprint.
 */
class HorizontalAItemMapper : ViewBlueprintMapper<HorizontalAItem> {
    override fun mapToBlueprint(entity: HorizontalAItem, context: ViewBlueprintMapper.Context) = ItemViewBlueprint(
        imageBeside = true,
        imageUrl = entity.imageUrl,
        texts = listOf(entity.text).filter { it.isNotEmpty() },
        accessories = (entity.itemsSP + entity.itemsTB + entity.items).map { it.text },
        textColor = entity.appearance.text.color,
        backgroundColor = entity.appearance.background.color,
        action = entity.actions,
        analytics = entity.analytics,
    )
}
