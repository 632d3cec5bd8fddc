package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import android.content.res.Resources

/**
 * Turns a point card block into its view blueprint.
 */
class PointCardBlockMapper(
    private val resources: Resources,
)
