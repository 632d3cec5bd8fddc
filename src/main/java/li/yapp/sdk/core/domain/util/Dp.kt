package li.yapp.sdk.core.domain.util

/**
 * A length in density-independent pixels.
 */
@JvmInline
value class Dp(val value: Float)

/** This number of density-independent pixels. */
val Int.dp: Dp get() = Dp(toFloat())
