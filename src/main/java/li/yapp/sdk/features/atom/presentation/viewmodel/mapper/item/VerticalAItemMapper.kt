package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import li.yapp.sdk.features.atom.domain.entity.item.VerticalAItem
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Turns a VerticalA item into its view blueprint.
 */
class VerticalAItemMapper : ViewBlueprintMapper<VerticalAItem> {
    override fun mapToBlueprint(entity: VerticalAItem, context: ViewBlueprintMapper.Context) = ItemViewBlueprint(
        imageBeside = false,
        imageUrl = entity.imageUrl,
        texts = listOf(entity.text).filter { it.isNotEmpty() },
        accessories = (entity.itemsSP + entity.itemsTB + entity.items).map { it.text },
        textColor = entity.appearance.text.color,
        backgroundColor = entity.appearance.background.color,
        action = entity.actions,
        analytics = entity.analytics,
    )
}
