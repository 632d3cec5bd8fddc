/*
 * Draws atom text with Material's Text, mapping each appearance field to a Text argument, with 0
 * standing for the default color, size and line count. The short overload builds a Font with style
 * 0, so its text is never bold or italic, has no line limit and is start-aligned, and then calls
 * the first.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import li.yapp.sdk.core.domain.util.Sp
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.presentation.view.composable.extension.fontStyle
import li.yapp.sdk.features.atom.presentation.view.composable.extension.fontWeight
import li.yapp.sdk.features.atom.domain.entity.appearance.Text as TextAppearance

/**
 * A text of an atom element as [appearance] says: its font's color (0: black), size (0: the
 * default) and style, its greatest number of lines (0: no limit) and its alignment.
 */
@Composable
fun AtomText(modifier: Modifier = Modifier, appearance: TextAppearance, text: String) {
    // As an ARGB value a color of 0 is transparent black, so it is read as opaque black; a size of
    // 0 or less leaves fontSize unspecified, so the inherited text style sets it.
    Text(
        modifier = modifier,
        text = text,
        color = if (appearance.font.color == 0) Color.Black else Color(appearance.font.color),
        fontSize = if (appearance.font.size.value > 0f) appearance.font.size.composeSp else TextUnit.Unspecified,
        fontWeight = appearance.font.fontWeight,
        fontStyle = appearance.font.fontStyle,
        maxLines = if (appearance.maxLines > 0) appearance.maxLines else Int.MAX_VALUE,
        textAlign = when (appearance.align) {
            TextAppearance.Align.START -> TextAlign.Start
            TextAppearance.Align.CENTER -> TextAlign.Center
            TextAppearance.Align.END -> TextAlign.End
        },
    )
}

/** A text of an atom element in its ARGB [color] (0: black) and [size] in sp (0: the default). */
@Composable
fun AtomText(modifier: Modifier, text: String, color: Int, size: Float) =
    AtomText(modifier, TextAppearance(Font(color, Sp(size), 0), 0, TextAppearance.Align.START), text)
