package li.yapp.sdk.features.atom.domain.entity.appearance.block

/**
 * Appearance of a horizontal scroll block.
 */
class HorizontalScrollBlockAppearance : BlockAppearance
