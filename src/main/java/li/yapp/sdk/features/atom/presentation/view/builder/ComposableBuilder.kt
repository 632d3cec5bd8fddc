package li.yapp.sdk.features.atom.presentation.view.builder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Draws the view blueprints of one class.
 */
interface ComposableBuilder {
    /** Draws [blueprint]; [child] draws a blueprint inside it, such as an item of a block. */
    @Composable
    fun Build(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        child: @Composable (ViewBlueprint, Modifier) -> Unit,
    )
}
