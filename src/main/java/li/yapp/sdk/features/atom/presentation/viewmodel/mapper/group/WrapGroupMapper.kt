package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group

import javax.inject.Provider

/**
 * Turns a wrap group into its view blueprint. The blueprints of its children come from
 * blueprintMappers, the provider of the mapper for each entity class.
 */
class WrapGroupMapper(
    private val blueprintMappers: Map<Class<*>, @JvmSuppressWildcards Provider<*>>,
)
