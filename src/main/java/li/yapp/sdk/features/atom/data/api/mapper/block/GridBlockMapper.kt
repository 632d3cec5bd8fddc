/*
 * Builds a grid block and defines mapToBlockItems, the item loader shared with the carousel and
 * horizontal scroll mappers. mapToBlockItems maps each item template of the block to its own
 * result flow and combines them. A result is emitted only after every template's flow has emitted,
 * and again whenever any of them does. The first failure in template order becomes the result;
 * otherwise all items are joined, template by template, into one Cacheable list.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.block.extension.optionalParameters
import li.yapp.sdk.features.atom.data.api.mapper.intValue
import li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper
import li.yapp.sdk.features.atom.domain.entity.RuntimeParameter
import li.yapp.sdk.features.atom.domain.entity.appearance.block.GridBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.block.GridBlock
import li.yapp.sdk.features.atom.domain.entity.item.Item

/**
 * Turns a grid block of the layout JSON into its domain block.
 */
class GridBlockMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
    private val itemMapper: ItemMapper,
) {
    /** Reads "columnCount" (2 when missing) and "emptyStateEnabled" from the block's property. */
    fun mapToBlock(
        pageId: String,
        block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
        properties: Map<String, AtomPropertyJSON.Property>,
    ): GridBlock {
        // A block with no property entry gets an empty map, so the grid has 2 columns and no empty
        // state.
        val appearance = properties[block.id]?.appearance.orEmpty()
        // A "columnCount" read as 0 or less also falls back to 2 columns; "emptyStateEnabled" is
        // on only for the exact text "true".
        return GridBlock(
            id = block.id,
            appearance = GridBlockAppearance(appearance.intValue("columnCount").takeIf { it > 0 } ?: 2),
            optionalParameters = block.dataSource.optionalParameters,
            dataFlowBuilder = { parameters -> itemMapper.mapToBlockItems(pageId, block, properties, parameters) },
            emptyStateEnabled = appearance["emptyStateEnabled"] == "true",
        )
    }
}

/**
 * The items of all of [block]'s item templates over its data source, one template's after the
 * other's; a failure of any of them is the failure of the whole.
 */
internal fun ItemMapper.mapToBlockItems(
    pageId: String,
    block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
    properties: Map<String, AtomPropertyJSON.Property>,
    parameters: Flow<Set<RuntimeParameter>>,
): Flow<Result<Cacheable<List<Item>>>> = combine(
    block.items.map { mapToItems(pageId, block.id, it, block.dataSource, properties, parameters, false) }
) { results ->
    results.firstOrNull { it.isFailure }
        ?: Result.success(Cacheable.valueOf(results.flatMap { it.getOrThrow().value }))
}
