/*
 * Builds a carousel block from the block's property, falling back to a fixed default for each
 * value. Its items are left unloaded: the block receives a builder that, given a flow of runtime
 * parameters, returns the item flow from mapToBlockItems. Items are therefore loaded only when the
 * block invokes that builder.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.block.extension.optionalParameters
import li.yapp.sdk.features.atom.data.api.mapper.floatValue
import li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper
import li.yapp.sdk.features.atom.domain.entity.appearance.block.CarouselBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.block.CarouselBlock

/**
 * Turns a carousel block of the layout JSON into its domain block.
 */
class CarouselBlockMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
    private val itemMapper: ItemMapper,
) {
    /**
     * Reads "itemWidthFraction" (0.8 when missing), "itemSpacingFraction", "indicator" ("circle",
     * "line", else none), "scalesPages", "autoScroll", "autoScrollDelay" (3 s when missing) and
     * "transitionDuration" (0.35 s when missing) from the block's property.
     */
    fun mapToBlock(
        pageId: String,
        block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
        properties: Map<String, AtomPropertyJSON.Property>,
    ): CarouselBlock {
        // A block id with no entry in properties, or an entry without an appearance, yields an
        // empty map, so every value below takes its default.
        val appearance = properties[block.id]?.appearance.orEmpty()
        // Item width, delay and duration keep a value only when it is above zero, so "0" or "-1"
        // for "autoScrollDelay" also gives 3. The flags need the exact text "true", so "True" or
        // "1" leaves them off.
        return CarouselBlock(
            id = block.id,
            appearance = CarouselBlockAppearance(
                itemWidthFraction = appearance.floatValue("itemWidthFraction").takeIf { it > 0f } ?: 0.8f,
                itemSpacingFraction = appearance.floatValue("itemSpacingFraction"),
                indicator = when (appearance["indicator"]) {
                    "circle" -> CarouselBlockAppearance.Indicator.CIRCLE
                    "line" -> CarouselBlockAppearance.Indicator.LINE
                    else -> CarouselBlockAppearance.Indicator.NONE
                },
                scalesPages = appearance["scalesPages"] == "true",
                autoScroll = appearance["autoScroll"] == "true",
                autoScrollDelay = appearance.floatValue("autoScrollDelay").takeIf { it > 0f } ?: 3f,
                transitionDuration = appearance.floatValue("transitionDuration").takeIf { it > 0f } ?: 0.35f,
            ),
            optionalParameters = block.dataSource.optionalParameters,
            dataFlowBuilder = { parameters -> itemMapper.mapToBlockItems(pageId, block, properties, parameters) },
        )
    }
}
