package li.yapp.sdk.features.atom.domain.entity.space

import li.yapp.sdk.features.atom.domain.entity.group.Group

/**
 * A space of an atom page, holding groups of blocks.
 */
data class DradeZa(val id: String, val groups: List<Group>)
