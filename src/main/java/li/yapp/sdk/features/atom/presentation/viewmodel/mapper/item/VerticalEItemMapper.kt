package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.item.VerticalEItem
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Turns a VerticalE item into its view blueprint.
 */
class VerticalEItemMapper : ViewBlueprintMapper<VerticalEItem> {
    override fun mapToBlueprint(entity: VerticalEItem, context: ViewBlueprintMapper.Context) = ItemViewBlueprint(
        imageBeside = false,
        imageUrl = Uri.EMPTY,
        texts = listOf(entity.text, entity.subText, entity.nextButton).filter { it.isNotEmpty() },
        accessories = (entity.itemsSP + entity.items).map { it.text },
        textColor = entity.appearance.text.color,
        backgroundColor = entity.appearance.background.color,
        action = entity.actions,
        analytics = entity.analytics,
    )
}
