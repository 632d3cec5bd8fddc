package li.yapp.sdk.analytics

import android.app.Activity
import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import li.yapp.sdk.analytics.constants.AnalyticsScreen
import li.yapp.sdk.di.ApplicationEntryPoint

/**
 * The app's single analytics entry point. Its sending members come with the screens that call them.
 */
object AnalyticsManager {

    /** The screen view of the legal screen: the tab's title, and the legal feed's id. */
    fun sendScreenTrackingForLegalMaster(activity: Activity, title: String?, feedId: String?) {
        proxy(activity).sendScreenTracking(AnalyticsScreen.LEGAL, title.orEmpty(), feedId.orEmpty())
    }

    /** The screen view of a photo album: the album's title and id. */
    fun sendScreenTrackingForPhotoAlbum(activity: Activity, title: String?, albumId: String?) {
        proxy(activity).sendScreenTracking(AnalyticsScreen.PHOTO, title.orEmpty(), albumId.orEmpty())
    }

    /** The screen view of the barcode reader. */
    fun sendScreenTrackingForCodeReader(activity: Activity) {
        proxy(activity).sendScreenTracking(AnalyticsScreen.CODE_READER, "", "")
    }

    /** The book reader showing the book [contentId]. */
    fun sendScreenTrackingForBookReader(context: Context, title: String, contentId: String) {
        proxy(context).sendScreenTracking(AnalyticsScreen.BOOK_READER, title, contentId)
    }

    /** The screen view of the shop's product list: its name with the search conditions, and its id. */
    fun sendScreenTrackingForEcMaster(activity: Activity, title: String, screenNameId: String) {
        proxy(activity).sendScreenTracking(AnalyticsScreen.EC, title, screenNameId)
    }

    /** A tap on a link that leaves the app, labelled with the link's address. */
    fun sendEventForLinkClick(activity: Activity, url: String) {
        proxy(activity).sendEvent(AnalyticsScreen.LEGAL, "link", "click", url, null, null)
    }

    /** A tap on an atom page's element: its analytics topic as the category, and its label. */
    fun sendEventForAtomAction(activity: Activity, topic: String, label: String) {
        proxy(activity).sendEvent(AnalyticsScreen.ATOM, topic, "click", label, null, null)
    }

    private fun proxy(context: Context): FirebaseAnalyticsProxy =
        EntryPointAccessors.fromApplication(context, ApplicationEntryPoint::class.java).firebaseAnalyticsProxy()
}
