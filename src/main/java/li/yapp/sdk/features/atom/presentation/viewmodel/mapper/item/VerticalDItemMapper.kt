package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.item.VerticalDItem
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Turns a VerticalD item into its view blueprint.
 */
class VerticalDItemMapper : ViewBlueprintMapper<VerticalDItem> {
    override fun mapToBlueprint(entity: VerticalDItem, context: ViewBlueprintMapper.Context) = ItemViewBlueprint(
        imageBeside = false,
        imageUrl = Uri.EMPTY,
        texts = listOf(entity.text, entity.subText).filter { it.isNotEmpty() },
        accessories = (entity.itemsSP + entity.items).map { it.text },
        textColor = entity.appearance.text.color,
        backgroundColor = entity.appearance.background.color,
        action = entity.actions,
        analytics = entity.analytics,
    )
}
