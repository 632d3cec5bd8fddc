package li.yapp.sdk.features.atom.domain.entity.appearance.block

/**
 * Appearance of a block.
 */
interface BlockAppearance
