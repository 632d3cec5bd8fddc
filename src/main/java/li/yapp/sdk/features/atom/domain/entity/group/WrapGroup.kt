package li.yapp.sdk.features.atom.domain.entity.group

/**
 * A group that places its blocks in rows, wrapping to a new row when one is full.
 */
class WrapGroup
