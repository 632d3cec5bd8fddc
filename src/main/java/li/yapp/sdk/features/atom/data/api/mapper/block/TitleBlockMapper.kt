package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper

/**
 * Turns a title block of the layout JSON into its domain block.
 */
class TitleBlockMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
)
