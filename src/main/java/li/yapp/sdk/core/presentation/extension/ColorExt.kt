package li.yapp.sdk.core.presentation.extension

import androidx.compose.ui.graphics.Color

/** The colour of a `#RRGGBB` or `#AARRGGBB` string; throws IllegalArgumentException on another. */
fun Color.Companion.parse(colorString: String): Color = Color(android.graphics.Color.parseColor(colorString))

/** This colour with the opacity [alpha] (0 to 1). */
fun Color.alphaBlending(alpha: Float): Color = copy(alpha = alpha)
