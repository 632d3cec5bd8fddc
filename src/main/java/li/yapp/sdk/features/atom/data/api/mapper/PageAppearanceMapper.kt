package li.yapp.sdk.features.atom.data.api.mapper

/**
 * Reads the appearance of a page from an appearance map.
 */
class PageAppearanceMapper
