package li.yapp.sdk.features.atom.domain.entity.appearance.block

/**
 * Appearance of a grid block: how many items stand in a row.
 */
data class GridBlockAppearance(val columnCount: Int) : BlockAppearance
