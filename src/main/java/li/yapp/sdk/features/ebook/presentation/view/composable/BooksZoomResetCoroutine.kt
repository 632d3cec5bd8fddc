/*
 * Sets the zoom back to scale 1 with a zero offset, but only when isBooksContentsReady holds for
 * isReady; otherwise both states stay as they are.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

/**
 * Books zoom reset coroutine.
 */
suspend fun BooksZoomResetCoroutine(
    isReady: State<Boolean>,
    zoomScale: MutableFloatState,
    zoomOffset: MutableState<Offset>
) {
    if (isBooksContentsReady(isReady)) {
        setBooksZoomScale(zoomScale, 1f)
        setBooksZoomOffset(zoomOffset, Offset.Zero)
    }
}
