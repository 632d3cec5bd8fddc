package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import android.content.res.Resources

/**
 * Turns an unknown item into its view blueprint.
 */
class UnknownItemMapper(
    private val resources: Resources,
)
