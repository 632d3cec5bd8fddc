package li.yapp.sdk.features.atom.domain.entity.block

/**
 * A block showing a point card.
 */
class PointCardBlock : Block
