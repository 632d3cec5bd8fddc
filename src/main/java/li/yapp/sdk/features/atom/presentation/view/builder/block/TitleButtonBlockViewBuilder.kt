/*
 * Forwards a title-with-button blueprint to the TitleButton composable with the incoming modifier
 * and the atom interface, so its button's events can reach the atom interface. The child drawer is
 * unused, so no nested blueprint is drawn here.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.block.TitleButton
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/** Draws a title block with its button at the end. */
class TitleButtonBlockViewBuilder : ComposableBuilder {
    @Composable
    override fun Build(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface, child: @Composable (ViewBlueprint, Modifier) -> Unit) {
        TitleButton(modifier, blueprint as TitleButtonBlockViewBlueprint, atomInterface)
    }
}
