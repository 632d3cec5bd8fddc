package li.yapp.sdk.features.atom.domain.entity.group

import li.yapp.sdk.features.atom.domain.entity.block.Block

/**
 * A group that places its blocks side by side, wrapping to the next row when one is full.
 */
data class WrapGroup(val id: String, override val blocks: List<Block>) : Group
