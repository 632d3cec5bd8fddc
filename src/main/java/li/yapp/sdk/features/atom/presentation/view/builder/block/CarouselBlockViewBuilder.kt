/*
 * Hands a carousel blueprint and the incoming modifier to the Carousel composable, together with
 * the child drawer, so each page is drawn by the builder of its own blueprint class; the atom
 * interface is not passed on.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.block.Carousel
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/** Draws a carousel block. */
class CarouselBlockViewBuilder : ComposableBuilder {
    @Composable
    override fun Build(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface, child: @Composable (ViewBlueprint, Modifier) -> Unit) {
        Carousel(modifier, blueprint as CarouselBlockViewBlueprint, child)
    }
}
