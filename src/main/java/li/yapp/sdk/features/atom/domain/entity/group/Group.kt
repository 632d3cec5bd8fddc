/*
 * Sealed, so every kind of group is declared within this module.
 */
package li.yapp.sdk.features.atom.domain.entity.group

import li.yapp.sdk.features.atom.domain.entity.block.Block

/**
 * A group of blocks in a space.
 */
sealed interface Group {
    val blocks: List<Block>
}
