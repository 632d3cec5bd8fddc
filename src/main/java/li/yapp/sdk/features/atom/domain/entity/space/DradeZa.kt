package li.yapp.sdk.features.atom.domain.entity.space

/**
 * A space of an atom page, holding groups of blocks.
 */
class DradeZa
