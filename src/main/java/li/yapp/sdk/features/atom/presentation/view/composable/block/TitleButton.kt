/*
 * Lays out a title and a text button in one row, with a weighted spacer pushing the button to the
 * end. The row's measured width is written into titleMaxWidth, which caps the title on the next
 * composition, so the cap only applies from the second frame on.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/** The width that the button keeps beside a long title. */
internal val TitleButtonMinWidth = 120.dp

/**
 * A title with its button at the end. The title is at most the block's width less the gap and
 * the button's least width, so a long title wraps and leaves the button in view; a tap of the
 * button opens its action.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun TitleButton(modifier: Modifier, blueprint: TitleButtonBlockViewBlueprint, atomInterface: AtomInterface) {
    val density = LocalDensity.current
    val titleMaxWidth = remember { mutableStateOf(Dp.Unspecified) }
    // onSizeChanged follows the padding, so it sees the width inside it: a 360 dp row gives 336
    // dp, and with an 8 dp gap the title may take 336 - 8 - 120 = 208 dp.
    Row(
        modifier.fillMaxWidth()
            .padding(start = 16.dp, end = 8.dp)
            .onSizeChanged { titleMaxWidth.value = with(density) { it.width.toDp() } - blueprint.gap.composeDp - TitleButtonMinWidth },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AtomText(Modifier.widthIn(max = titleMaxWidth.value), blueprint.title.text, blueprint.title.textColor, blueprint.title.textSize)
        Spacer(Modifier.weight(1f))
        // The gap is padding inside the button's own modifier, ahead of its 120 dp least width, so
        // the room the title's cap leaves out is the least the button takes.
        TextButton(TitleButtonClickAction(blueprint, atomInterface) as () -> Unit, Modifier.padding(start = blueprint.gap.composeDp).widthIn(min = TitleButtonMinWidth)) {
            Text(blueprint.buttonText)
        }
    }
}
