/*
 * Sends screen views and events to two sinks: the Firebase analytics proxy fetched from the
 * application's entry point, and the data hub proxy, which stores records for later upload. Most
 * methods report to the Firebase proxy, and some also call sendScreenTrackingForYappli, which
 * launches on the application's coroutine scope so callers never wait on the database. Null titles
 * and ids become empty strings before sending. Nothing reaches the data hub before the application
 * exists, because both data hub paths return early when getApplication is null.
 */
package li.yapp.sdk.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.analytics.SendScreenTrackingContinuation
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.EntryPointAccessors
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking
import li.yapp.sdk.analytics.constants.AnalyticsScreen
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.support.YLAppsFlyer

/**
 * The app's single analytics entry point. Its sending members come with the screens that call them.
 */
object AnalyticsManager {

    /** The app's data hub, which sends screen views to the backend; null before the application is. */
    val yappliDataHubProxy: YappliDataHubProxy?
        get() = BaseApplication.getApplication()?.let {
            // The entry point is looked up again on each read and nothing is cached here.
            EntryPointAccessors.fromApplication(it, ApplicationEntryPoint::class.java).yappliDataHubProxy()
        }

    /** A screen view for the Yappli data hub: its name and its id. */
    fun sendScreenTrackingForYappli(screenName: String, screenNameId: String) {
        // Returns silently before the application is created, so early calls are dropped rather
        // than queued.
        val application = BaseApplication.getApplication() ?: return
        // The launched coroutine outlives the caller, and a null proxy inside it also drops the
        // record without notice.
        application.applicationCoroutineScope.launch {
            yappliDataHubProxy?.sendScreenTracking(screenName = screenName, screenTrackingId = screenNameId)
        }
    }

    /** The screen view of the legal screen: the tab's title, and the legal feed's id. */
    fun sendScreenTrackingForLegalMaster(activity: Activity, title: String?, feedId: String?) {
        // Example: a null title with feed id "12" sends an empty title and id "12" to both sinks.
        proxy(activity).sendScreenTracking(AnalyticsScreen.LEGAL, title.orEmpty(), feedId.orEmpty())
        sendScreenTrackingForYappli(title.orEmpty(), feedId.orEmpty())
    }

    /** The screen view of a photo album: the album's title and id. */
    fun sendScreenTrackingForPhotoAlbum(activity: Activity, title: String?, albumId: String?) {
        proxy(activity).sendScreenTracking(AnalyticsScreen.PHOTO, title.orEmpty(), albumId.orEmpty())
        sendScreenTrackingForYappli(title.orEmpty(), albumId.orEmpty())
    }

    /** The screen view of the barcode reader. */
    fun sendScreenTrackingForCodeReader(activity: Activity) {
        // Sends an empty title and id, and unlike the screens above, it writes no data hub record.
        proxy(activity).sendScreenTracking(AnalyticsScreen.CODE_READER, "", "")
    }

    /** The book reader showing the book [contentId]. */
    fun sendScreenTrackingForBookReader(context: Context, title: String, contentId: String) {
        proxy(context).sendScreenTracking(AnalyticsScreen.BOOK_READER, title, contentId)
        sendScreenTrackingForYappli(title, contentId)
    }

    /** The screen view of [screen] (a free layout page or popup): its title and id. */
    fun sendScreenTracking(activity: Activity, screen: AnalyticsScreen, title: String?, id: String) {
        proxy(activity).sendScreenTracking(screen, title.orEmpty(), id)
    }

    /** A screen view for the standard services (Firebase Analytics): [screen], its title and id. */
    fun sendScreenTrackingForStandardServices(activity: Activity, screen: AnalyticsScreen, title: String?, screenNameId: String) {
        proxy(activity).sendScreenTracking(screen, title.orEmpty(), screenNameId)
    }

    /**
     * A screen view by its name, for the partner trackers: AppsFlyer, when the app has its module
     * (KARTE stays off without its app key, Repro is not here).
     */
    fun sendScreenTrackingForScreenName(activity: Activity, screen: AnalyticsScreen, screenName: String) {
        YLAppsFlyer.instance?.sendScreenEvent(activity, screenName)
    }

    /** A screen view by its id for the data hub, named [screenName] or, without one, by its id. */
    fun sendScreenTrackingForScreenNameId(screenNameId: String, screenName: String?) {
        val application = BaseApplication.getApplication() ?: return
        // The continuation runs inside the application scope, so this returns before the record is
        // sent; before onCreate it does nothing at all.
        application.applicationCoroutineScope.launch { SendScreenTrackingContinuation(screenName, screenNameId)() }
    }

    /** An event of the shop's screens ([eventTracking]: cart, colour, size, image): its category, action and label. */
    fun sendEvent(activity: Activity, eventTracking: AnalyticsEventTracking, category: String, action: String, label: String?) {
        proxy(activity).sendEvent(AnalyticsScreen.EC, category, action, label, null, null)
    }

    /** A tap on a link that leaves the app, labelled with the link's address. */
    fun sendEventForLinkClick(activity: Activity, url: String) {
        proxy(activity).sendEvent(AnalyticsScreen.LEGAL, "link", "click", url, null, null)
    }

    /** A tap on an atom page's element: its analytics topic as the category, and its label. */
    fun sendEventForAtomAction(activity: Activity, topic: String, label: String) {
        proxy(activity).sendEvent(AnalyticsScreen.ATOM, topic, "click", label, null, null)
    }

    /**
     * An event of the notification history: a notification opened for the first time (`open`) or
     * its detail shown (`detail`), labelled with its text and its date (`summary:yyyy-MM-dd HH:mm`).
     */
    fun sendEventForNotification(activity: Activity, action: String, summary: String?, date: Date) {
        // Locale.US keeps the formatted digits ASCII whatever the device locale, and the time is
        // in the device's default zone. A summary "Sale" gives "Sale:" followed by the date, and a
        // null summary gives a label that starts with the colon.
        val label = "${summary.orEmpty()}:${SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(date)}"
        proxy(activity).sendEvent(AnalyticsScreen.NOTIFICATION, "notification", action, label, null, null)
    }

    /** The screen view of a health care screen: its title and id. */
    fun sendScreenTrackingForHealthCare(context: Context, healthCareId: String, healthCareTitle: String) {
        proxy(context).sendScreenTracking(AnalyticsScreen.HEALTH_CARE, healthCareTitle, healthCareId)
    }

    /** The steps that a health care screen shows, as one text (`title:id,goal,date:steps,...`). */
    fun sendScreenTrackingForHealthCareData(healthCareDataText: String) {
        // Logged straight to Firebase Analytics rather than through the proxy, as one event whose
        // only parameter holds the whole text.
        Firebase.analytics.logEvent("healthcare_data", Bundle().apply { putString("healthcare_data", healthCareDataText) })
    }

    /** A tap on a health care screen's reward button, labelled with the screen's `title:id`. */
    fun sendEventForHealthcareReward(context: Context, label: String) {
        proxy(context).sendEvent(AnalyticsScreen.HEALTH_CARE, "healthcare", "reward", label, null, null)
    }

    /**
     * Looked up on each call through the context's application, so any Context works, including an
     * Activity.
     */
    private fun proxy(context: Context): FirebaseAnalyticsProxy =
        EntryPointAccessors.fromApplication(context, ApplicationEntryPoint::class.java).firebaseAnalyticsProxy()
}
