package li.yapp.sdk.features.atom.data.api.mapper

/**
 * Reads the appearance of a group from an appearance map.
 */
class GroupAppearanceMapper(
    private val backgroundAppearanceMapper: BackgroundAppearanceMapper,
    private val borderAppearanceMapper: BorderAppearanceMapper,
)
