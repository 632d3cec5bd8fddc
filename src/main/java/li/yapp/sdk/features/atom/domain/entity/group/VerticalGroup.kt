package li.yapp.sdk.features.atom.domain.entity.group

/**
 * A group that stacks its blocks vertically.
 */
class VerticalGroup
