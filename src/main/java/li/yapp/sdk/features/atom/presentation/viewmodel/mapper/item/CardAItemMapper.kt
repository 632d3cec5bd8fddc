/*
 * Maps a CardA item onto the shared item blueprint with a card layout. The image, text position
 * and overlay color come from its appearance, and its box settings are copied as they are.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import li.yapp.sdk.features.atom.domain.entity.item.CardAItem
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Turns a CardA item into its view blueprint.
 */
class CardAItemMapper : ViewBlueprintMapper<CardAItem> {
    /**
     * The single content text is kept only when it is not empty. An empty contentText gives an
     * empty texts list. items become content accessories and fallbackItems become text
     * accessories, and there are never image accessories.
     */
    override fun mapToBlueprint(entity: CardAItem, context: ViewBlueprintMapper.Context) = entity.appearance.let { a ->
        ItemViewBlueprint(
            layout = ItemViewBlueprint.Layout.Card(a.image, a.textPosition, a.overlayColor),
            imageUrl = entity.imageUrl,
            texts = listOf(entity.contentText to a.text).filter { it.first.isNotEmpty() },
            contentsAccessories = entity.items,
            imageAccessories = emptyList(),
            textAccessories = entity.fallbackItems,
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
