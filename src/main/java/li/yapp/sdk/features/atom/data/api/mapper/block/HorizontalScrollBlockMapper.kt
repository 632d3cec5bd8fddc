/*
 * Builds a horizontal scroll block. Item width and divider come from the block's property, and its
 * items are loaded later through mapToBlockItems when the block invokes its builder with a
 * parameters flow.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.block.extension.optionalParameters
import li.yapp.sdk.features.atom.data.api.mapper.floatValue
import li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper
import li.yapp.sdk.features.atom.domain.entity.appearance.block.HorizontalScrollBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.block.HorizontalScrollBlock

/**
 * Turns a horizontal scroll block of the layout JSON into its domain block.
 */
class HorizontalScrollBlockMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
    private val itemMapper: ItemMapper,
) {
    /**
     * Reads "itemWidthFraction" (0.4 when missing), "dividerWidth" (dp) and "emptyStateEnabled"
     * from the block's property.
     */
    fun mapToBlock(
        pageId: String,
        block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
        properties: Map<String, AtomPropertyJSON.Property>,
    ): HorizontalScrollBlock {
        // Without a property entry this is an empty map, so items take 0.4 of the width and the
        // empty state is off.
        val appearance = properties[block.id]?.appearance.orEmpty()
        // A width fraction read as 0 or less, such as "0", also gives 0.4. "dividerWidth" is
        // wrapped in Dp unchanged, with no lower bound.
        return HorizontalScrollBlock(
            id = block.id,
            appearance = HorizontalScrollBlockAppearance(
                itemWidthFraction = appearance.floatValue("itemWidthFraction").takeIf { it > 0f } ?: 0.4f,
                dividerWidth = Dp(appearance.floatValue("dividerWidth")),
            ),
            optionalParameters = block.dataSource.optionalParameters,
            dataFlowBuilder = { parameters -> itemMapper.mapToBlockItems(pageId, block, properties, parameters) },
            emptyStateEnabled = appearance["emptyStateEnabled"] == "true",
        )
    }
}
