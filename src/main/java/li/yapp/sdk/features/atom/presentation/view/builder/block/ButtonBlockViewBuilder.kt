/*
 * Turns a button blueprint into a Material 3 button labeled with the blueprint's text. Its
 * horizontal padding is 16dp and its vertical padding is 8dp. A tap sends the atom interface a
 * link-action event carrying the blueprint's action and analytics, and the child drawer is not
 * used.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.ButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/** Draws a button block; a tap opens its action. */
class ButtonBlockViewBuilder : ComposableBuilder {
    @Composable
    override fun Build(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface, child: @Composable (ViewBlueprint, Modifier) -> Unit) {
        // Throws ClassCastException for any other blueprint class, so this builder works only when
        // registered under ButtonBlockViewBlueprint.
        val button = blueprint as ButtonBlockViewBlueprint
        Button(
            modifier = modifier.padding(16.dp, 8.dp),
            onClick = { atomInterface.event(AtomInterface.Event.LinkAction(button.action, button.analytics)) },
        ) { Text(button.text) }
    }
}
