/*
 * Supplies a fallback container state with zero bounds and no scroll in progress, which is read
 * wherever LocalAtomScrollableContainerState has no provided value.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.util

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.geometry.Rect

/**
 * [AtomScrollableContainer]の自身の枠などの状態値を取得します。
 */
val LocalAtomScrollableContainerState: ProvidableCompositionLocal<AtomScrollableContainerState> = staticCompositionLocalOf {
    object : AtomScrollableContainerState {
        private val containerBounds = Rect.Zero

        override val containerBoundsInWindow: Rect
            get() = containerBounds
        override val isScrollInProgress: Boolean
            get() = false
    }
}
