/*
 * Maps each block of a wrap group through the mapper registered for its class and keeps the
 * results in order. Blocks whose mapping gives null are dropped, so a group whose blocks all map
 * to null yields an empty list.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group

import javax.inject.Provider
import li.yapp.sdk.features.atom.domain.entity.group.WrapGroup
import li.yapp.sdk.features.atom.presentation.entity.group.WrapGroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.mapToBlueprint

/**
 * Turns a wrap group into its view blueprint, its blocks through blueprintMappers.
 */
class WrapGroupMapper(
    private val blueprintMappers: Map<Class<*>, @JvmSuppressWildcards Provider<*>>,
) : ViewBlueprintMapper<WrapGroup> {
    /**
     * The group's own context is passed unchanged to every block.
     */
    override fun mapToBlueprint(entity: WrapGroup, context: ViewBlueprintMapper.Context) =
        WrapGroupViewBlueprint(entity.blocks.mapNotNull { blueprintMappers.mapToBlueprint(it, context) })
}
