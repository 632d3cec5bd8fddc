package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.core.domain.util.Sp
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.Text

/**
 * Reads a text appearance from an appearance map.
 */
class TextAppearanceMapper {
    /**
     * Reads prefix + "Color", "Size" (sp), "Style" ("bold", "italic" or "boldItalic"), "MaxLines"
     * (0: no limit) and "Align" ("center", "end", else start); the prefix is "text" for an
     * element's main text, such as "subText" for another.
     */
    fun mapToText(appearance: Map<String, String>, prefix: String = "text"): Text = Text(
        font = Font(
            color = appearance.colorValue(prefix + "Color"),
            size = Sp(appearance.floatValue(prefix + "Size")),
            style = when (appearance[prefix + "Style"]) {
                "bold" -> Font.BOLD
                "italic" -> Font.ITALIC
                "boldItalic" -> Font.BOLD or Font.ITALIC
                else -> 0
            },
        ),
        maxLines = appearance.intValue(prefix + "MaxLines"),
        align = when (appearance[prefix + "Align"]) {
            "center" -> Text.Align.CENTER
            "end" -> Text.Align.END
            else -> Text.Align.START
        },
    )
}
