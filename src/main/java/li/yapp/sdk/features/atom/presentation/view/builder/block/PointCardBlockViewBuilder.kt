/*
 * Forwards a point card blueprint to the PointCard composable with the incoming modifier and the
 * atom interface, so the card can send its own events. The child drawer is not used, so no nested
 * blueprint is drawn through this builder.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCard
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/** Draws a point card block. */
class PointCardBlockViewBuilder : ComposableBuilder {
    @Composable
    override fun Build(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface, child: @Composable (ViewBlueprint, Modifier) -> Unit) {
        PointCard(modifier, blueprint as PointCardBlockViewBlueprint, atomInterface)
    }
}
