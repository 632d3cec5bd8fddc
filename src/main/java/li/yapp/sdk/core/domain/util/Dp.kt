package li.yapp.sdk.core.domain.util

/**
 * A length in density-independent pixels.
 */
@JvmInline
value class Dp(val value: Float) {
    /** This length as a Compose length. */
    val composeDp: androidx.compose.ui.unit.Dp get() = androidx.compose.ui.unit.Dp(value)
    /** This length in pixels at the density of [resources]. */
    fun toPixel(resources: android.content.res.Resources): Int = (value * resources.displayMetrics.density).toInt()
    /** The sum of both lengths. */
    operator fun plus(other: Dp): Dp = Dp(value + other.value)
}

/** This number of density-independent pixels. */
val Int.dp: Dp get() = Dp(toFloat())
