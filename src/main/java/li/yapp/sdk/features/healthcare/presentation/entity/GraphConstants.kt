/*
 * Holds the fixed numbers for the step graph's scale, grid line count and label color.
 */
package li.yapp.sdk.features.healthcare.presentation.entity

class GraphConstants{
    companion object{
        const val CAP_UNIT = 1000
        const val LINES = 5
        const val MIN_CAP_VALUE = 4000
        const val LABEL_COLOR = 0xFF666666
    }
}
