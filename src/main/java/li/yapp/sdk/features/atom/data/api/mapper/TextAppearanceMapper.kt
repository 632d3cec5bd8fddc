package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.domain.entity.appearance.Text

/**
 * Reads a text appearance from an appearance map.
 */
class TextAppearanceMapper {
    /** Reads "textColor" and "textSize" (sp). */
    fun mapToText(appearance: Map<String, String>): Text = Text(
        color = appearance.colorValue("textColor"),
        size = appearance.floatValue("textSize"),
    )
}
