/*
 * Draws a 36dp circle of 60 percent opaque black with a white ✕ in its centre. The whole box takes
 * taps, and the default onClose does nothing, so a tap has no effect unless the caller passes a
 * handler.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The round close button over a full-screen view; [onClose] runs on a tap. */
@Composable
fun FullscreenCloseButton(modifier: Modifier = Modifier, onClose: () -> Unit = {}) {
    Box(
        modifier = modifier
            .size(36.dp)
            .background(Color.Black.copy(alpha = 0.6f), CircleShape)
            .clickable { onClose() },
        contentAlignment = Alignment.Center,
    ) {
        Text(text = "✕", color = Color.White, fontSize = 18.sp)
    }
}
