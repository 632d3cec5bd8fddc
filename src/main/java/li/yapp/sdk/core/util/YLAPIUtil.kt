/*
 * Reads the backend's base URL from a string resource and splits it with Uri. It also tells web
 * links apart by scheme: the comparison ignores case, so HTTPS counts, and a URL with no scheme is
 * not a web link.
 */
package li.yapp.sdk.core.util

import android.content.Context
import android.net.Uri
import li.yapp.sdk.R

/**
 * The app's backend, as the setting `api_base_url` names it.
 */
object YLAPIUtil {

    /** The backend's base URL, its scheme and its host (the API domain). */
    @JvmStatic
    fun endpoint(context: Context): Triple<String, String, String> {
        val url = context.getString(R.string.api_base_url)
        val uri = Uri.parse(url)
        // A URL without a scheme or host yields empty strings in those places instead of nulls.
        return Triple(url, uri.scheme.orEmpty(), uri.host.orEmpty())
    }

    /** Whether the app shows [url] in its web view: a web page, http or https. */
    fun isWebViewLink(context: Context, url: String): Boolean =
        Uri.parse(url).scheme?.lowercase() in setOf("http", "https")
}
