package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.page

import javax.inject.Provider

/**
 * Turns a basic page into its view blueprint. The blueprints of its children come from
 * blueprintMappers, the provider of the mapper for each entity class.
 */
class BasicPageBlueprintMapper(
    private val blueprintMappers: Map<Class<*>, @JvmSuppressWildcards Provider<*>>,
)
