/*
 * Shows a space as a LazyColumn with one lazy item per group, handing each block to createItem
 * with the modifier its group calls for. All of a group's blocks are composed together when the
 * group scrolls in.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.WrapGroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.DradeZaViewBlueprint

/**
 * A space of an atom page: its groups one below the other, measured lazily as they scroll in.
 * A vertical group stacks its blocks; a wrap group places them side by side in rows.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DradeZaContents(
    modifier: Modifier,
    blueprint: DradeZaViewBlueprint,
    createItem: @Composable (ViewBlueprint, Modifier) -> Unit,
) {
    LazyColumn(modifier) {
        items(blueprint.groups.size) { index ->
            when (val group = blueprint.groups[index]) {
                is VerticalGroupViewBlueprint -> Column(Modifier.fillMaxWidth()) {
                    // Blocks of a vertical group are stretched to the full width.
                    group.blocks.forEach { createItem(it, Modifier.fillMaxWidth()) }
                }
                is WrapGroupViewBlueprint -> FlowRow(Modifier.fillMaxWidth()) {
                    // Blocks of a wrap group are given no width, so each takes its own, and
                    // FlowRow starts a new row when the next block does not fit.
                    group.blocks.forEach { createItem(it, Modifier) }
                }
            }
        }
    }
}
