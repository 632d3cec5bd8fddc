package li.yapp.sdk.features.atom.domain.entity.block

/**
 * A block showing a title.
 */
class TitleBlock : Block
