/*
 * Builds the grid block's blueprint with its content as a flow: each emission of the block's data
 * flow becomes the blueprints of its items, through the mapper registered for each item's class.
 * The column count and the optional empty message are fixed when the blueprint is built. The
 * shared toItemBlueprints is also used by the horizontal scroll mapper. It gives each item a
 * context naming the block and the item's index, and calls onLoadFailed once for every failed
 * emission.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import android.content.res.Resources
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.block.GridBlock
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.GridBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.mapToBlueprint

/**
 * Turns a grid block into its view blueprint. The blueprints of its items come from
 * itemBlueprintMappers, the provider of the mapper for each item class.
 */
class GridBlockMapper(
    private val itemBlueprintMappers: Map<Class<*>, @JvmSuppressWildcards Provider<*>>,
    private val resources: Resources,
) : ViewBlueprintMapper<GridBlock> {
    /**
     * Each call asks the block for a new data flow with the context's runtime parameters. The
     * mapping step runs only when the content flow is collected. The empty message is read from
     * resources only when emptyStateEnabled is set; otherwise it is null. A successful empty list
     * stays an empty list, not null. Indices are positions in the loaded list. For example, if B's
     * mapper gives null in [A, B, C], the result is [A, C] with indices 0 and 2.
     */
    override fun mapToBlueprint(entity: GridBlock, context: ViewBlueprintMapper.Context) = GridBlockViewBlueprint(
        columnCount = entity.appearance.columnCount,
        content = entity.dataFlowBuilder(context.runtimeParameters).toItemBlueprints(itemBlueprintMappers, context, entity),
        emptyMessage = if (entity.emptyStateEnabled) resources.getString(R.string.atom_empty_message) else null,
    )
}

/** The blueprints of the loaded items of [block]; a failed load is reported to the context and gives null. */
internal fun Flow<Result<Cacheable<List<Item>>>>.toItemBlueprints(
    itemBlueprintMappers: Map<Class<*>, Provider<*>>,
    context: ViewBlueprintMapper.Context,
    block: Block,
): Flow<List<ViewBlueprint>?> = map { result ->
    result.getOrNull()?.value?.mapIndexedNotNull { index, item ->
        itemBlueprintMappers.mapToBlueprint(item, ViewBlueprintMapper.Context(context.runtimeParameters, block, index, context.onLoadFailed))
    } ?: null.also { context.onLoadFailed() }
}
