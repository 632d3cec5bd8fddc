package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import li.yapp.sdk.features.atom.domain.entity.item.HorizontalCItem
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Turns a HorizontalC item into its view blueprint.
 */
class HorizontalCItemMapper : ViewBlueprintMapper<HorizontalCItem> {
    override fun mapToBlueprint(entity: HorizontalCItem, context: ViewBlueprintMapper.Context) = ItemViewBlueprint(
        imageBeside = true,
        imageUrl = entity.imageUrl,
        texts = listOf(entity.containerText, entity.text, entity.subtext).filter { it.isNotEmpty() },
        accessories = (entity.itemsSP + entity.itemsTB + entity.items).map { it.text },
        textColor = entity.appearance.text.color,
        backgroundColor = entity.appearance.background.color,
        action = entity.actions,
        analytics = entity.analytics,
    )
}
