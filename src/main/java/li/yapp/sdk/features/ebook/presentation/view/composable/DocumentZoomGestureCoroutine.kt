/*
 * Handles taps on the document view. A double tap doubles the shared scale while it is below 5,
 * and otherwise clears the offset and returns to scale 1. A single tap calls onZoomReset before
 * setting the scale to 1. detectTapGestures suspends while it listens for taps, so this call does
 * not return while the gesture scope is active.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.DocumentZoomGestureCoroutine(
    zoomScale: MutableFloatState,
    zoomOffset: MutableState<Offset>,
    onZoomReset: () -> Unit
) {
    detectTapGestures(
        onDoubleTap = DocumentDoubleTapZoomHandler(
            zoomScale = zoomScale,
            zoomOffset = zoomOffset
        ),
        onTap = DocumentZoomResetHandler(
            onZoomReset = onZoomReset,
            zoomScale = zoomScale
        )
    )
}

class DocumentDoubleTapZoomHandler(
    private val zoomScale: MutableFloatState,
    private val zoomOffset: MutableState<Offset>
) : (Offset) -> Unit {
    override fun invoke(tapOffset: Offset) {
        if (getDocumentZoomScale(zoomScale) < 5f) {
            val newScale = getDocumentZoomScale(zoomScale) * 2f
            setDocumentZoomScale(zoomScale, newScale)
        } else {
            setDocumentZoomOffset(zoomOffset, Offset.Zero)
            setDocumentZoomScale(zoomScale, 1f)
        }
    }
}

class DocumentZoomResetHandler(
    private val onZoomReset: () -> Unit,
    private val zoomScale: MutableFloatState
) : (Offset) -> Unit {
    override fun invoke(tapOffset: Offset) {
        // The tap position is ignored, and only the scale state is written here, not the offset.
        onZoomReset()
        setDocumentZoomScale(zoomScale, 1f)
    }
}
