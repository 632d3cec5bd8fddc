/*
 * These conversions read the density from the composition, so only composable code can call them.
 */
package li.yapp.sdk.core.presentation.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/** [dp] in pixels at the screen's density. */
@Composable
fun convertDpToPixel(dp: Dp): Float = with(LocalDensity.current) { dp.toPx() }

/**
 * A separate JVM name is needed, because both forms would otherwise share one JVM signature.
 */
@Composable
@JvmName("dpToPixel")
fun Dp.convertDpToPixel(): Float = convertDpToPixel(this)

/** [px] pixels in dp at the screen's density. */
@Composable
fun convertPixelToDp(px: Int): Dp = with(LocalDensity.current) { px.toDp() }

@Composable
@JvmName("pixelToDp")
fun Int.convertPixelToDp(): Dp = convertPixelToDp(this)
