package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import android.content.res.Resources

/**
 * Turns an unknown block into its view blueprint.
 */
class UnknownBlockMapper(
    private val resources: Resources,
)
