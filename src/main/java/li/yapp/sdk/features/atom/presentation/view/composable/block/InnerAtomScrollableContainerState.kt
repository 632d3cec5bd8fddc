/*
 * Scrollable-container state for a nested row: its bounds are the row's bounds clipped to the
 * parent's, and it reports scrolling when either of them scrolls.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState

internal class InnerAtomScrollableContainerState(
    private val parentState: AtomScrollableContainerState,
    private val scrollState: LazyListState,
    containerBounds: MutableState<Rect>
) : AtomScrollableContainerState {

    /**
     * Fixed at construction; for example, a row at (0,100)-(400,300) inside a parent at
     * (0,0)-(400,200) yields (0,100)-(400,200).
     */
    override val containerBoundsInWindow: Rect =
        containerBounds.value.intersect(parentState.containerBoundsInWindow)

    override val isScrollInProgress: Boolean
        get() = scrollState.isScrollInProgress or parentState.isScrollInProgress
}
