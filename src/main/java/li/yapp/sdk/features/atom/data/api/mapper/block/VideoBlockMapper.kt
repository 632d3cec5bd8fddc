package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper

/**
 * Turns a video block of the layout JSON into its domain block.
 */
class VideoBlockMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
)
