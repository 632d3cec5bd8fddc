/*
 * Maps a DradeZa entity to a DradeZaViewBlueprint by passing each of its groups through the
 * mapToBlueprint extension on blueprintMappers, a map of Provider values keyed by class.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.space

import javax.inject.Provider
import li.yapp.sdk.features.atom.domain.entity.space.DradeZa
import li.yapp.sdk.features.atom.presentation.entity.space.DradeZaViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.mapToBlueprint

/**
 * Turns a space into its view blueprint, its groups through blueprintMappers.
 */
class DradeZaMapper(
    private val blueprintMappers: Map<Class<*>, @JvmSuppressWildcards Provider<*>>,
) : ViewBlueprintMapper<DradeZa> {
    /**
     * mapNotNull drops every group for which the extension returns null, and the remaining groups
     * keep their order.
     */
    override fun mapToBlueprint(entity: DradeZa, context: ViewBlueprintMapper.Context) =
        DradeZaViewBlueprint(entity.groups.mapNotNull { blueprintMappers.mapToBlueprint(it, context) })
}
