/*
 * Row model for the notification list. The fragment's adapter binds its text, visibility flags and
 * image. onClick turns a tap into an analytics event, followed by either a browser intent or an
 * in-app redirect through the callback. Without a callback, a tap does nothing.
 */
package li.yapp.sdk.features.notification.presentaion.entity

import android.net.Uri
import java.util.Date
import li.yapp.sdk.model.gson.YLLink

/**
 * One row of the notification list; a tap goes to [callback].
 */
data class YLNotificationCell(
    val id: String,
    val iconUrl: String,
    val date: Date,
    val title: String,
    val titleVisibility: Int,
    val summary: String,
    val summaryVisibility: Int,
    val imageUrl: String,
    val imageUrlVisibility: Int,
    val link: YLLink?,
    val tags: List<String>,
    val callback: YLNotificationViewModelCallback? = null,
) {
    /**
     * A tap: the first open is reported (and marks the notification read); the link opens in the
     * app, or a link that the app has no screen for opens in the browser.
     */
    fun onClick() {
        val callback = callback ?: return
        // The event is sent before the link is checked, so rows without a link still count as
        // opened.
        callback.sendEventForNotificationOpen(id, title, date)
        val link = link ?: return
        if (link.href.isEmpty()) return
        // A link with no type, or with type text/html, goes to the browser; any other type
        // redirects in the app. Example: type text/html opens externally.
        if (link.type.isEmpty() || link.type == "text/html") {
            callback.startActivityWithActionView(Uri.parse(link.href))
        } else {
            callback.redirect(link)
        }
    }

    interface YLNotificationViewModelCallback {
        fun sendEventForNotificationOpen(id: String, title: String?, date: Date)
        fun sendEventForNotificationDetail(summary: String?, date: Date)
        fun redirect(link: YLLink)
        fun startActivityWithActionView(uri: Uri)
    }
}
