package li.yapp.sdk.features.atom.domain.entity.page

/**
 * An atom page made of spaces, groups and blocks.
 */
class BasicPage
