package li.yapp.sdk.features.atom.domain.entity.block

/**
 * A block showing a button.
 */
class ButtonBlock : Block
