/*
 * Lays out one LazyRow cell: a leading gap, the item drawn by the supplied composable at a
 * fraction of the row's width, and a trailing gap after the last item. Positioning any item sets
 * the shared visibility state to true, which fades the row in.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint

internal class ItemsIndexedItemContent(
    private val items: List<HorizontalScrollBlockViewBlueprint.Item>,
    private val content: HorizontalScrollBlockViewBlueprint.Content,
    private val blueprint: HorizontalScrollBlockViewBlueprint,
    private val itemContent: @Composable (ViewBlueprint, Modifier) -> Unit,
    private val visibleState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Divider
        when (index) {
            // The first item gets the left content padding and every later one gets the divider
            // width, so three items give: left, item0, divider, item1, divider, item2, right.
            0 -> Spacer(Modifier.width(content.padding.left.composeDp))
            else -> Spacer(Modifier.width(blueprint.dividerWidth.composeDp))
        }
        val itemViewBlueprint = item.blueprint
        val itemContentModifier = scope.run {
            // Width is relative to the row's viewport: a fraction of 0.8 in a 400dp row gives a
            // 320dp item.
            Modifier.fillParentMaxWidth(content.itemWidthFraction)
        }.fillMaxHeight()
        // Remembered so each recomposition reuses the same callback instance.
        val onPositioned = remember {
            { _: LayoutCoordinates -> visibleState.value = true }
        }
        this.itemContent(
            itemViewBlueprint,
            itemContentModifier.onGloballyPositioned(onPositioned)
        )
        if (index == content.items.size - 1) {
            Spacer(Modifier.width(content.padding.right.composeDp))
        }
    }
}
