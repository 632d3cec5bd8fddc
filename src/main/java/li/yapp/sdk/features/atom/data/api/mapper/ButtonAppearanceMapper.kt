package li.yapp.sdk.features.atom.data.api.mapper

/**
 * Reads the appearance of a button from an appearance map.
 */
class ButtonAppearanceMapper(
    private val backgroundAppearanceMapper: BackgroundAppearanceMapper,
    private val borderAppearanceMapper: BorderAppearanceMapper,
    private val textAppearanceMapper: TextAppearanceMapper,
)
