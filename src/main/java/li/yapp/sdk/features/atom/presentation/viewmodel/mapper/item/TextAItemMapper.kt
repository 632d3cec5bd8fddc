package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.item.TextAItem
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Turns a TextA item into its view blueprint.
 */
class TextAItemMapper : ViewBlueprintMapper<TextAItem> {
    override fun mapToBlueprint(entity: TextAItem, context: ViewBlueprintMapper.Context) = ItemViewBlueprint(
        imageBeside = false,
        imageUrl = Uri.EMPTY,
        texts = listOf(entity.text).filter { it.isNotEmpty() },
        accessories = (entity.items).map { it.text },
        textColor = entity.appearance.text.color,
        backgroundColor = entity.appearance.background.color,
        action = entity.actions,
        analytics = entity.analytics,
    )
}
