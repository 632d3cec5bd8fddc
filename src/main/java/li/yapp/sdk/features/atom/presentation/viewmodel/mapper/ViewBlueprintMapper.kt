/*
 * Defines the mapper contract and a lookup over a class-keyed map of providers. The lookup uses
 * the entity's exact class, asks its provider for a mapper on each call, and returns null when no
 * mapper is registered or the provided object is not a ViewBlueprintMapper.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper

import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.features.atom.domain.entity.RuntimeParameter
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/**
 * Turns one atom entity into its view blueprint; null when it shows nothing.
 */
interface ViewBlueprintMapper<T> {
    /**
     * Returns null when the entity should show nothing; the context carries the shared parameters
     * and the failure callback.
     */
    fun mapToBlueprint(entity: T, context: Context): ViewBlueprint?

    /**
     * What the mappers of a page share: the runtime parameters the blocks' data flows are built
     * from, and where a block reports that its data failed to load; for a block's item, the block
     * and the item's place among its items.
     */
    class Context(
        val runtimeParameters: Flow<Set<RuntimeParameter>>,
        val block: Block? = null,
        val itemIndex: Int = 0,
        val onLoadFailed: () -> Unit,
    )
}

/** The blueprint of [entity] from the mapper registered for its class; null when there is none. */
@Suppress("UNCHECKED_CAST")
fun Map<Class<*>, Provider<*>>.mapToBlueprint(entity: Any, context: ViewBlueprintMapper.Context): ViewBlueprint? =
    (this[entity.javaClass]?.get() as? ViewBlueprintMapper<Any>)?.mapToBlueprint(entity, context)
