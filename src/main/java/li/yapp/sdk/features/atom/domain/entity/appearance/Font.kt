/*
 * Holds the color, size and style that item texts are drawn with.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.Sp

/**
 * A font: its ARGB color, its size and its style flags ([BOLD], [ITALIC]).
 */
data class Font(val color: Int, val size: Sp, val style: Int) {
    /**
     * The flags are separate bits, so BOLD or ITALIC gives 3, which is bold and italic.
     */
    companion object {
        /** The style flag of a bold font. */
        const val BOLD = 1

        /** The style flag of an italic font. */
        const val ITALIC = 2
    }
}
