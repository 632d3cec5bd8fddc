/*
 * Maps an ImageA item onto the shared item blueprint as an image-only layout. It shows no texts,
 * and its box settings come from the appearance.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import li.yapp.sdk.features.atom.domain.entity.item.ImageAItem
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Turns a ImageA item into its view blueprint.
 */
class ImageAItemMapper : ViewBlueprintMapper<ImageAItem> {
    /**
     * The item's items are the only accessories, placed over the image. The content and text
     * accessory lists are always empty.
     */
    override fun mapToBlueprint(entity: ImageAItem, context: ViewBlueprintMapper.Context) = entity.appearance.let { a ->
        ItemViewBlueprint(
            layout = ItemViewBlueprint.Layout.ImageOnly(a.image),
            imageUrl = entity.imageUrl,
            texts = emptyList(),
            contentsAccessories = emptyList(),
            imageAccessories = entity.items,
            textAccessories = emptyList(),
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
