package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import li.yapp.sdk.features.atom.domain.entity.item.CardAItem
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Turns a CardA item into its view blueprint.
 */
class CardAItemMapper : ViewBlueprintMapper<CardAItem> {
    override fun mapToBlueprint(entity: CardAItem, context: ViewBlueprintMapper.Context) = ItemViewBlueprint(
        imageBeside = false,
        imageUrl = entity.imageUrl,
        texts = listOf(entity.contentText).filter { it.isNotEmpty() },
        accessories = (entity.fallbackItems + entity.items).map { it.text },
        textColor = entity.appearance.text.color,
        backgroundColor = entity.appearance.background.color,
        action = entity.actions,
        analytics = entity.analytics,
    )
}
