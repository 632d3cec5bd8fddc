/*
 * Walks a page's spaces and draws each nested blueprint by looking up a builder, recursively, in
 * an injected map keyed by blueprint class.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.space

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import javax.inject.Provider
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.page.BasicPageViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.DradeZaViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.space.DradeZaContents
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Draws an atom page: each space with its groups, and their blocks and items through the builder
 * registered for each blueprint class (a blueprint without one shows nothing).
 */
class DradeZaViewBuilder(
    private val viewBuilders: Map<Class<out ViewBlueprint>, @JvmSuppressWildcards Provider<ComposableBuilder>>,
) {
    /**
     * Only spaces of class DradeZaViewBlueprint are drawn. Each gets weight 1, so with three
     * spaces each takes a third of the column's height.
     */
    @Composable
    fun Build(page: BasicPageViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        Column(modifier) {
            page.spaces.filterIsInstance<DradeZaViewBlueprint>().forEach { space ->
                DradeZaContents(Modifier.fillMaxWidth().weight(1f), space) { blueprint, childModifier ->
                    Child(blueprint, childModifier, atomInterface)
                }
            }
        }
    }

    @Composable
    private fun Child(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // The lookup uses the exact runtime class, so a subclass needs its own entry, and
        // Provider.get() runs on each composition of each child. A class with no entry draws
        // nothing, nor anything nested in it. The child drawer passed in recurses here, so nested
        // blueprints use the same map and atom interface.
        viewBuilders[blueprint.javaClass]?.get()?.Build(blueprint, modifier, atomInterface) { inner, innerModifier ->
            Child(inner, innerModifier, atomInterface)
        }
    }
}
