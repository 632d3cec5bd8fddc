/*
 * Carries an indicator size in Dp: FullScreen is fixed at 48dp, and Custom takes any value.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The size of a [LoadingIndicator]: the full-screen one, or a given one. */
sealed class LoadingIndicatorSize(val size: Dp) {
    data object FullScreen : LoadingIndicatorSize(48.dp)

    class Custom(size: Dp) : LoadingIndicatorSize(size)
}
