package li.yapp.sdk.features.atom.presentation.view.composable.util

import androidx.compose.ui.geometry.Rect

/**
 * [AtomScrollableContainer]の状態を表すモデルです。
 */
interface AtomScrollableContainerState {
    /**
     * [AtomScrollableContainer]枠自体のwindowに対する座標情報を格納します。
     */
    val containerBoundsInWindow: Rect

    /**
     * [AtomScrollableContainer]によるスクロールが進行中かどうかを示します。
     */
    val isScrollInProgress: Boolean
}
