/*
 * Fills all available space and centres a LoadingIndicator in it. The indicator is coloured with
 * the title colour from LocalApplicationDesignSettings. It is sized by the indicatorSize of the
 * given LoadingScreenType.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.compose.LottieCompositionSpec
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings

/** ローディングスクリーンを表示します */
@Composable
fun LoadingScreen(type: LoadingScreenType) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The spec passed here is the same resource as LoadingIndicator's default spec.
        LoadingIndicator(
            spec = LottieCompositionSpec.RawRes(R.raw.lottie_loading_screen_indicator),
            color = Color(LocalApplicationDesignSettings.current.list.titleColor),
            size = type.indicatorSize,
        )
    }
}

@Composable
@Preview
private fun Preview() {
    // Previews the FullScreen type.
    LoadingScreen(type = LoadingScreenType.FullScreen)
}
