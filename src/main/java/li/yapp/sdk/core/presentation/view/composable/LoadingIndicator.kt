/*
 * Plays a looping Lottie animation, recoloured to a single colour and sized from a
 * LoadingIndicatorSize. rememberLottieComposition loads the spec, and until it is ready the
 * composition is null and LottieAnimation draws nothing. A dynamic colour-filter property with the
 * key path "**" matches every layer. SRC_ATOP keeps each pixel's alpha but replaces its colour, so
 * the whole animation takes on the given colour.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import li.yapp.sdk.R

@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
    spec: LottieCompositionSpec = LottieCompositionSpec.RawRes(R.raw.lottie_loading_screen_indicator),
    color: Color,
    size: LoadingIndicatorSize,
) {
    val composition by rememberLottieComposition(spec = spec)
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(color.toArgb(), PorterDuff.Mode.SRC_ATOP),
            keyPath = arrayOf("**"),
        ),
    )
    // The caller's modifier comes first, and the size taken from LoadingIndicatorSize is chained
    // after it.
    LottieAnimation(
        composition = composition,
        modifier = modifier.then(
            Modifier
                .size(size.size)
        ),
        iterations = LottieConstants.IterateForever,
        dynamicProperties = dynamicProperties,
    )
}

@Composable
@Preview
private fun Preview() {
    LoadingIndicator(
        spec = LottieCompositionSpec.RawRes(R.raw.lottie_loading_screen_indicator),
        color = Color.Black,
        size = LoadingIndicatorSize.FullScreen,
    )
}
