/*
 * Sealed, so its implementations live in this package and module.
 */
package li.yapp.sdk.features.atom.presentation.entity.group

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/** A group of blocks. */
sealed interface GroupViewBlueprint : ViewBlueprint {
    /**
     * In drawing order.
     */
    val blocks: List<ViewBlueprint>
}
