package li.yapp.sdk.exception

import android.content.Context

/** A failure of the app with a message for the user. */
open class YLException(message: String? = null) : Exception(message) {
    /** The message to show the user. */
    fun getMessage(context: Context): String? = message
}
