/*
 * Only createInstance can build one, through the private constructor, and the instance holds no
 * state.
 */
package li.yapp.sdk.support

/**
 * The app's handle on its tangerine integration; one instance for the graph.
 */
class YLTangerine private constructor() {
    companion object {
        fun createInstance(): YLTangerine = YLTangerine()
    }
}
