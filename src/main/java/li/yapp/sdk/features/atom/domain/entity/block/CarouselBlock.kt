package li.yapp.sdk.features.atom.domain.entity.block

/**
 * A block showing a carousel of items.
 */
class CarouselBlock : Block
