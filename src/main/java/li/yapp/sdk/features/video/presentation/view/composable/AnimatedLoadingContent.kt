/*
 * Draws a white loading indicator at a fixed 32 dp and takes no parameters, so every caller gets
 * the same size and colour.
 */
package li.yapp.sdk.features.video.presentation.view.composable

import li.yapp.sdk.core.presentation.view.composable.LoadingIndicator
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicatorSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun AnimatedLoadingContent() {
    LoadingIndicator(
        size = LoadingIndicatorSize.Custom(32.dp),
        color = Color.White
    )
}
