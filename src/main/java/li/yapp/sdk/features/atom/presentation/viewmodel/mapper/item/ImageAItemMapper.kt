package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import li.yapp.sdk.features.atom.domain.entity.item.ImageAItem
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Turns a ImageA item into its view blueprint.
 */
class ImageAItemMapper : ViewBlueprintMapper<ImageAItem> {
    override fun mapToBlueprint(entity: ImageAItem, context: ViewBlueprintMapper.Context) = ItemViewBlueprint(
        imageBeside = false,
        imageUrl = entity.imageUrl,
        texts = emptyList(),
        accessories = (entity.items).map { it.text },
        textColor = 0,
        backgroundColor = entity.appearance.background.color,
        action = entity.actions,
        analytics = entity.analytics,
    )
}
