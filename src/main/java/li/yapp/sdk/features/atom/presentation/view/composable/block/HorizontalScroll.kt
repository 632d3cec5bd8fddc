/*
 * Renders a horizontally scrolling row of items whose content arrives from a flow.
 * HorizontalScroll collects the blueprint's content and cross-fades between a sized placeholder
 * while it is null, a blank spacer when there are no items, and a styled container holding
 * InnerHorizontalScroll. The inner row stays transparent until an item is positioned, records its
 * window bounds, and publishes a nested scrollable-container state to its descendants.
 * ItemsIndexedItemContent lays out each cell, with keys from ItemsIndexedFactory.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import kotlinx.coroutines.Dispatchers
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.util.LocalAtomScrollableContainerState

@Composable
fun HorizontalScroll(
    modifier: Modifier,
    blueprint: HorizontalScrollBlockViewBlueprint,
    createItem: @Composable (ViewBlueprint, Modifier) -> Unit
) {
    // Starts as null until the flow's first emission, so the placeholder is shown before any
    // content arrives.
    val content by blueprint.content.collectAsState(null, Dispatchers.Default)
    Crossfade(
        targetState = content,
        label = "HorizontalScroll.Cross-fade"
    ) { shownContent ->
        when {
            // Placeholder height follows from the width hint: with a hint of 0.5 the ratio is 1 /
            // 0.5 = 2, so a 400dp-wide row reserves 200dp of height.
            shownContent == null -> Spacer(
                modifier = modifier
                    .fillMaxWidth()
                    .aspectRatio(1 / blueprint.itemWidthFractionHint)
            )

            // An empty item list takes all the width and height the parent allows, not a
            // placeholder size.
            shownContent.items.isEmpty() -> Spacer(
                modifier = modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
            )

            else -> AtomContainer(
                modifier = modifier.fillMaxWidth(),
                background = blueprint.background,
                verticalAlignment = VerticalAlignment.Top,
                border = blueprint.border,
                margin = blueprint.margin,
                padding = RectDp.EMPTY,
                cornerRadius = blueprint.cornerRadius,
                elevation = blueprint.elevation
            ) {
                // The container gets no padding; the row's start and end gaps come from
                // content.padding as spacers inside the list, so they scroll with the items.
                InnerHorizontalScroll(
                    blueprint = blueprint,
                    content = shownContent,
                    createItem = createItem
                )
            }
        }
    }
}

@Composable
private fun InnerHorizontalScroll(
    blueprint: HorizontalScrollBlockViewBlueprint,
    content: HorizontalScrollBlockViewBlueprint.Content,
    createItem: @Composable (ViewBlueprint, Modifier) -> Unit
) {
    // Shared by every cell; the first cell to be positioned sets it to true, and nothing here sets
    // it back to false.
    val isVisibleState = remember { mutableStateOf(false) }
    val alpha by animateFloatAsState(if (isVisibleState.value) 1.0f else 0.0f)
    val lazyListState = rememberLazyListState()
    val containerBoundsState = remember { mutableStateOf(Rect.Zero) }
    val parentState = LocalAtomScrollableContainerState.current
    // Keyed on the bounds value, so a new state is built whenever the row's bounds change, because
    // that state fixes its bounds when it is constructed.
    val atomScrollableContainerState by remember(containerBoundsState.value) {
        derivedStateOf {
            InnerAtomScrollableContainerState(parentState, lazyListState, containerBoundsState)
        }
    }
    CompositionLocalProvider(
        LocalAtomScrollableContainerState provides atomScrollableContainerState
    ) {
        // The row stays transparent until an item has been laid out, then fades in
        LazyRow(
            modifier = Modifier
                .alpha(alpha)
                .onGloballyPositioned { containerBoundsState.value = it.boundsInWindow() },
            state = lazyListState,
        ) {
            // Keys are the item indexes themselves, so they follow position, not item identity;
            // every content type is null.
            val items = content.items
            items(
                count = items.size,
                key = ItemsIndexedFactory(items) { index, _ -> index },
                contentType = ItemsIndexedKeys(items),
            ) { index ->
                ItemsIndexedItemContent(
                    items,
                    content,
                    blueprint,
                    createItem,
                    isVisibleState
                )(this, index)
            }
        }
    }
}
