/*
 * Draws a title blueprint's text with its own color and size through AtomText, inside 16dp of
 * horizontal and 12dp of vertical padding added after the incoming modifier. Neither the atom
 * interface nor the child drawer is used, so this builder sends no events.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.TitleBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/** Draws a title block. */
class TitleBlockViewBuilder : ComposableBuilder {
    @Composable
    override fun Build(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface, child: @Composable (ViewBlueprint, Modifier) -> Unit) {
        val title = blueprint as TitleBlockViewBlueprint
        AtomText(modifier.padding(16.dp, 12.dp), title.text, title.textColor, title.textSize)
    }
}
