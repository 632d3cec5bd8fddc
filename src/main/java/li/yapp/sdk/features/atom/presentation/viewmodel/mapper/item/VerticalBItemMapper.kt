package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import li.yapp.sdk.features.atom.domain.entity.item.VerticalBItem
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Turns a VerticalB item into its view blueprint.
 */
class VerticalBItemMapper : ViewBlueprintMapper<VerticalBItem> {
    override fun mapToBlueprint(entity: VerticalBItem, context: ViewBlueprintMapper.Context) = ItemViewBlueprint(
        imageBeside = false,
        imageUrl = entity.imageUrl,
        texts = listOf(entity.emphasisText, entity.subText).filter { it.isNotEmpty() },
        accessories = (entity.itemsSP + entity.itemsTB + entity.items).map { it.text },
        textColor = entity.appearance.text.color,
        backgroundColor = entity.appearance.background.color,
        action = entity.actions,
        analytics = entity.analytics,
    )
}
