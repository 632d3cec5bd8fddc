package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.space

import javax.inject.Provider

/**
 * Turns a space into its view blueprint. The blueprints of its children come from
 * blueprintMappers, the provider of the mapper for each entity class.
 */
class DradeZaMapper(
    private val blueprintMappers: Map<Class<*>, @JvmSuppressWildcards Provider<*>>,
)
