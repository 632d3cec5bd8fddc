/*
 * Maps each space of a basic page through the mapper registered for its class and keeps the
 * results in page order. Spaces that map to null are dropped.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.page

import javax.inject.Provider
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage
import li.yapp.sdk.features.atom.presentation.entity.page.BasicPageViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.mapToBlueprint

/**
 * Turns a basic page into its view blueprint. The blueprints of its children come from
 * blueprintMappers, the provider of the mapper for each entity class.
 */
class BasicPageBlueprintMapper(
    private val blueprintMappers: Map<Class<*>, @JvmSuppressWildcards Provider<*>>,
) : ViewBlueprintMapper<BasicPage> {
    /**
     * The page's own context goes unchanged to every space, so a space gets no block or item index
     * from here.
     */
    override fun mapToBlueprint(entity: BasicPage, context: ViewBlueprintMapper.Context): BasicPageViewBlueprint =
        BasicPageViewBlueprint(entity.spaces.mapNotNull { blueprintMappers.mapToBlueprint(it, context) })
}
