/*
 * Tells whether a URL's host matches the host of the app's api_base_url string resource, ignoring
 * case; a URL with no host never matches.
 */
package li.yapp.sdk.core.util

import android.content.Context
import android.net.Uri
import li.yapp.sdk.R

/**
 * A link, read against the app's own backend.
 */
class YLUri(private val context: Context, private val url: String) {

    /** Whether the link points at the app's own backend (the host of `api_base_url`). */
    fun isYappli(): Boolean {
        val host = Uri.parse(url).host ?: return false
        return host.equals(Uri.parse(context.getString(R.string.api_base_url)).host, ignoreCase = true)
    }
}
