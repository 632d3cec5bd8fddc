package li.yapp.sdk.features.atom.presentation.view.composable.util

import d2.d_2
import l1.x1_2
import l1.x_2

/**
 * [AtomScrollableContainer]の自身の枠などの状態値を取得します。
 */
val LocalAtomScrollableContainerState: x1_2<AtomScrollableContainerState> = x_2.c {
    // This fallback is used when no container provides a value: it has fixed bounds and always
    // reports no scroll in progress.
    object : AtomScrollableContainerState {
        private val containerBounds = d_2.e

        override val containerBoundsInWindow: d_2
            get() = containerBounds
        override val isScrollInProgress: Boolean
            get() = false
    }
}
