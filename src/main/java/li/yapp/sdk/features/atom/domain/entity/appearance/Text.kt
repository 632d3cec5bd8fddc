package li.yapp.sdk.features.atom.domain.entity.appearance

/**
 * How a text is drawn: its font, its greatest number of lines (0: no limit) and its alignment.
 */
data class Text(val font: Font, val maxLines: Int, val align: Align) {
    /** Where the lines of a text stand in its width. */
    enum class Align { START, CENTER, END }
}
