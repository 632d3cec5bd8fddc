/*
 * Pairs an action type with its url as plain strings.
 */
package li.yapp.sdk.features.atom.domain.entity.action

/**
 * What happens when an item is tapped: the action type and its url.
 */
data class Action(val type: String, val url: String) {
    /**
     * Data-class equality makes any Action("", "") equal to EMPTY.
     */
    companion object {
        /** No action: tapping does nothing. */
        val EMPTY = Action("", "")
    }
}
