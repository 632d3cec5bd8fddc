package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group

import javax.inject.Provider

/**
 * Turns a vertical group into its view blueprint. The blueprints of its children come from
 * blueprintMappers, the provider of the mapper for each entity class.
 */
class VerticalGroupMapper(
    private val blueprintMappers: Map<Class<*>, @JvmSuppressWildcards Provider<*>>,
)
