/*
 * Extension readers used by AccessoryMapper and the appearance mappers to turn string values into
 * colors, numbers, dp lengths, sides and alignments. No reader throws: bad input always ends in
 * the stated fallback. intValue parses the value as a float and then truncates it, so "2.9" gives
 * 2 and "-1.5" gives -1. colorValue also accepts the color names that Color.parseColor knows.
 * withPrefix lets a mapper read one nested group, such as a single accessory's keys, using the
 * same short key names as a top-level map.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import android.graphics.Color
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Spacing
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment

/**
 * Reading of typed values from an appearance map, whose values are all strings.
 */
/**
 * The color at key: "#RRGGBB" or "#AARRGGBB". A missing or unreadable value gives 0
 * (transparent).
 */
internal fun Map<String, String>.colorValue(key: String): Int =
    this[key]?.let { runCatching { Color.parseColor(it.trim()) }.getOrNull() } ?: 0

/** The number at key; a missing or non-numeric value gives 0. */
internal fun Map<String, String>.floatValue(key: String): Float =
    this[key]?.trim()?.toFloatOrNull() ?: 0f

/** The whole number at key; a missing or non-numeric value gives 0. */
internal fun Map<String, String>.intValue(key: String): Int =
    this[key]?.trim()?.toFloatOrNull()?.toInt() ?: 0

/** The dp length at key; a missing or non-numeric value gives 0 dp. */
internal fun Map<String, String>.dpValue(key: String): Dp = Dp(floatValue(key))

/** The four sides named prefix + "Top", "Right", "Bottom" and "Left", as dp. */
internal fun Map<String, String>.spacingValue(prefix: String): Spacing = Spacing(
    top = dpValue(prefix + "Top"),
    right = dpValue(prefix + "Right"),
    bottom = dpValue(prefix + "Bottom"),
    left = dpValue(prefix + "Left"),
)

/** The four sides named prefix + "Top", "Right", "Bottom" and "Left", as a [RectDp]. */
internal fun Map<String, String>.rectDpValue(prefix: String): RectDp = spacingValue(prefix).let {
    // This only reorders the sides: spacingValue reads them in top, right, bottom, left order and
    // RectDp is built with named arguments. For example, marginLeft "8" always ends up as left 8
    // dp, whatever order the constructor's parameters are in.
    RectDp(left = it.left, top = it.top, right = it.right, bottom = it.bottom)
}

/** The number at key; a missing or non-numeric value gives default. */
internal fun Map<String, String>.floatValue(key: String, default: Float): Float =
    this[key]?.trim()?.toFloatOrNull() ?: default

/** The vertical alignment at key: "center", "bottom", else (and missing) [VerticalAlignment.Top]. */
internal fun Map<String, String>.verticalAlignmentValue(key: String): VerticalAlignment = when (this[key]?.trim()) {
    "center" -> VerticalAlignment.Center
    "bottom" -> VerticalAlignment.Bottom
    else -> VerticalAlignment.Top
}

/** The entries whose keys start with prefix, with the prefix taken off their keys. */
internal fun Map<String, String>.withPrefix(prefix: String): Map<String, String> =
    filterKeys { it.startsWith(prefix) }.mapKeys { it.key.removePrefix(prefix) }
