/*
 * Maps a TextA item onto the shared item blueprint as a text-only layout with an optional
 * disclosure indicator. Its box settings come from the appearance.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.item.TextAItem
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Turns a TextA item into its view blueprint.
 */
class TextAItemMapper : ViewBlueprintMapper<TextAItem> {
    /**
     * The image URL is always Uri.EMPTY. The single text is kept only when it is not empty. items
     * are the only accessories, and the image and text accessory lists are always empty.
     */
    override fun mapToBlueprint(entity: TextAItem, context: ViewBlueprintMapper.Context) = entity.appearance.let { a ->
        ItemViewBlueprint(
            layout = ItemViewBlueprint.Layout.TextOnly(a.disclosureIndicator),
            imageUrl = Uri.EMPTY,
            texts = listOf(entity.text to a.text).filter { it.first.isNotEmpty() },
            contentsAccessories = entity.items,
            imageAccessories = emptyList(),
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
