package li.yapp.sdk.features.atom.presentation.view.composable.element

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.domain.entity.appearance.Text

/** [text] in the color and size of [appearance]. */
@Composable
fun AtomText(appearance: Text, text: String, modifier: Modifier = Modifier) {
    AtomText(modifier, text, appearance.color, appearance.size)
}
