package li.yapp.sdk.features.ecconnect.presentation.view

import android.graphics.Color

/** The colour [color] (`#RRGGBB` or `#AARRGGBB`) of the shop's appearance; [default] if it is none. */
internal fun getColor(color: String, default: Int): Int = runCatching { Color.parseColor(color) }.getOrDefault(default)
