package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import android.content.res.Resources
import javax.inject.Provider

/**
 * Turns a carousel block into its view blueprint. The blueprints of its items come from
 * itemBlueprintMappers, the provider of the mapper for each item class.
 */
class CarouselBlockMapper(
    private val itemBlueprintMappers: Map<Class<*>, @JvmSuppressWildcards Provider<*>>,
    private val resources: Resources,
)
