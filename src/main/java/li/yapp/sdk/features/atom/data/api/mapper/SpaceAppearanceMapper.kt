package li.yapp.sdk.features.atom.data.api.mapper

/**
 * Reads the appearance of a space from an appearance map.
 */
class SpaceAppearanceMapper(
    private val backgroundAppearanceMapper: BackgroundAppearanceMapper,
)
