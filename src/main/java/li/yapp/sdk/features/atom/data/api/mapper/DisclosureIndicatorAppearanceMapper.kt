package li.yapp.sdk.features.atom.data.api.mapper

/**
 * Reads the appearance of the disclosure indicator (the arrow at the end of a row) from an appearance map.
 */
class DisclosureIndicatorAppearanceMapper
