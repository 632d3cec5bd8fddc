package li.yapp.sdk.features.atom.domain.entity.block

/**
 * A block showing a block type this app does not know; it shows nothing.
 */
class UnknownBlock : Block
