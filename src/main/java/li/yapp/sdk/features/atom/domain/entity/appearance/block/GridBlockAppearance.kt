package li.yapp.sdk.features.atom.domain.entity.appearance.block

/**
 * Appearance of a grid block.
 */
class GridBlockAppearance : BlockAppearance
