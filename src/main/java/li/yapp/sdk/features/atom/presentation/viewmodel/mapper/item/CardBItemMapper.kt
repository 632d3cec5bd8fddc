package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import li.yapp.sdk.features.atom.domain.entity.item.CardBItem
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Turns a CardB item into its view blueprint.
 */
class CardBItemMapper : ViewBlueprintMapper<CardBItem> {
    override fun mapToBlueprint(entity: CardBItem, context: ViewBlueprintMapper.Context) = ItemViewBlueprint(
        imageBeside = false,
        imageUrl = entity.imageUrl,
        texts = listOf(entity.contentText, entity.subText).filter { it.isNotEmpty() },
        accessories = (entity.fallbackItems + entity.items).map { it.text },
        textColor = entity.appearance.text.color,
        backgroundColor = entity.appearance.background.color,
        action = entity.actions,
        analytics = entity.analytics,
    )
}
