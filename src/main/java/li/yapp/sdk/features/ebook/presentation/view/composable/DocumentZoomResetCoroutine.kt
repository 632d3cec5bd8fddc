/*
 * Puts the document zoom back to scale 1 with a zero offset once isDocumentContentsReady holds for
 * isReady; otherwise nothing changes.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

suspend fun DocumentZoomResetCoroutine(
    isReady: State<Boolean>,
    zoomScale: MutableFloatState,
    zoomOffset: MutableState<Offset>
) {
    if (isDocumentContentsReady(isReady)) {
        setDocumentZoomScale(zoomScale, 1f)
        setDocumentZoomOffset(zoomOffset, Offset.Zero)
    }
}
