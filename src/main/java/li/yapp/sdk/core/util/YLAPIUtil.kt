package li.yapp.sdk.core.util

import android.content.Context
import android.net.Uri

/**
 * Rules about the links that the app's backend gives.
 */
object YLAPIUtil {

    /** Whether the app shows [url] in its web view: a web page, http or https. */
    fun isWebViewLink(context: Context, url: String): Boolean =
        Uri.parse(url).scheme?.lowercase() in setOf("http", "https")
}
