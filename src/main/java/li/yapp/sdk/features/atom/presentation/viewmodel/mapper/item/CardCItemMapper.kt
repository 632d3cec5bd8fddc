package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import li.yapp.sdk.features.atom.domain.entity.item.CardCItem
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Turns a CardC item into its view blueprint.
 */
class CardCItemMapper : ViewBlueprintMapper<CardCItem> {
    override fun mapToBlueprint(entity: CardCItem, context: ViewBlueprintMapper.Context) = ItemViewBlueprint(
        imageBeside = false,
        imageUrl = entity.imageUrl,
        texts = listOf(entity.containerText, entity.text, entity.subText).filter { it.isNotEmpty() },
        accessories = (entity.fallbackItems + entity.items).map { it.text },
        textColor = entity.appearance.text.color,
        backgroundColor = entity.appearance.background.color,
        action = entity.actions,
        analytics = entity.analytics,
    )
}
