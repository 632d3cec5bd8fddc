package li.yapp.sdk.core.util

import android.content.Context

/** Sizes of the app's window. */
object YLWindowUtil {
    /** The width in pixels of the display that the app's window has. */
    @JvmStatic
    fun getApplicationDisplayWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
