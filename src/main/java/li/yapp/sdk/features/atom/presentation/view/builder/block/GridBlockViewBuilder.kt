/*
 * Collects a grid blueprint's item flow and lays the items out in equal-width rows. It falls back
 * to a fixed placeholder while nothing has arrived and to the empty message when the list is
 * empty.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.GridBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.EmptyItem
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/** Draws a grid block: its items in rows of its column count, once they have loaded. */
class GridBlockViewBuilder : ComposableBuilder {
    @Composable
    override fun Build(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface, child: @Composable (ViewBlueprint, Modifier) -> Unit) {
        val grid = blueprint as GridBlockViewBlueprint
        val items by grid.content.collectAsState(null)
        // Copied to a local because a delegated property cannot be smart-cast to non-null in the
        // branches below.
        val loaded = items
        when {
            // Null means the flow has not emitted yet, so a 120dp gap holds the place.
            loaded == null -> Spacer(modifier.height(120.dp))
            // An empty list with no empty message draws nothing at all.
            loaded.isEmpty() -> grid.emptyMessage?.let { EmptyItem(modifier, it) }
            else -> Column(modifier.padding(horizontal = 12.dp)) {
                // chunked needs a positive column count; for example, 5 items with 2 columns give
                // rows of 2, 2 and 1 item.
                loaded.chunked(grid.columnCount).forEach { row ->
                    Row {
                        row.forEach { child(it, Modifier.weight(1f).padding(4.dp)) }
                        // Fills a short last row with weighted spacers, so with 2 columns a lone
                        // item still takes half the width, not all of it.
                        repeat(grid.columnCount - row.size) { Spacer(Modifier.weight(1f)) }
                    }
                }
            }
        }
    }
}
