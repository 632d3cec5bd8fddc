/*
 * Maps each block of a vertical group through the mapper registered for its class and keeps the
 * results in order. Blocks whose mapping gives null are dropped, so a group whose blocks all map
 * to null yields an empty list.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group

import javax.inject.Provider
import li.yapp.sdk.features.atom.domain.entity.group.VerticalGroup
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.mapToBlueprint

/**
 * Turns a vertical group into its view blueprint, its blocks through blueprintMappers.
 */
class VerticalGroupMapper(
    private val blueprintMappers: Map<Class<*>, @JvmSuppressWildcards Provider<*>>,
) : ViewBlueprintMapper<VerticalGroup> {
    /**
     * The group's own context is passed unchanged to every block.
     */
    override fun mapToBlueprint(entity: VerticalGroup, context: ViewBlueprintMapper.Context) =
        VerticalGroupViewBlueprint(entity.blocks.mapNotNull { blueprintMappers.mapToBlueprint(it, context) })
}
