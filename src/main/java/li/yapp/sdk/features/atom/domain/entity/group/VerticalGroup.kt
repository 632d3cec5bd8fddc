package li.yapp.sdk.features.atom.domain.entity.group

import li.yapp.sdk.features.atom.domain.entity.block.Block

/**
 * A group that stacks its blocks vertically.
 */
data class VerticalGroup(val id: String, override val blocks: List<Block>) : Group
