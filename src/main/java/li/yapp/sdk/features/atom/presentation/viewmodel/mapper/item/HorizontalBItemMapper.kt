package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import li.yapp.sdk.features.atom.domain.entity.item.HorizontalBItem
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Turns a HorizontalB item into its view blueprint.
 */
class HorizontalBItemMapper : ViewBlueprintMapper<HorizontalBItem> {
    override fun mapToBlueprint(entity: HorizontalBItem, context: ViewBlueprintMapper.Context) = ItemViewBlueprint(
        imageBeside = true,
        imageUrl = entity.imageUrl,
        texts = listOf(entity.text, entity.subtext).filter { it.isNotEmpty() },
        accessories = (entity.itemsSP + entity.itemsTB + entity.items).map { it.text },
        textColor = entity.appearance.text.color,
        backgroundColor = entity.appearance.background.color,
        action = entity.actions,
        analytics = entity.analytics,
    )
}
