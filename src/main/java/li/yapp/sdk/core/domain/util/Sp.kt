package li.yapp.sdk.core.domain.util

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * A text size in scale-independent pixels.
 */
@JvmInline
value class Sp(val value: Float) {
    /** This size as a Compose text size. */
    val composeSp: TextUnit get() = value.sp
}

/** This number of scale-independent pixels. */
val Int.sp: Sp get() = Sp(toFloat())
