/*
 * Runs the notification features end to end under Robolectric: the history feed, served from a
 * temporary directory by a StandInBackend, is checked on screen and by tab; push messages go
 * straight into YLFirebaseMessagingService; a geofence broadcast posts its own notification. Each
 * test that needs a backend starts it through the private startBackend, and the @After method
 * stops it. Posted notifications are read back from the shadow NotificationManager. Read state is
 * read from the default manager's last-notification time for each entry id.
 */
package li.yapp.sdk.features

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.injection.AppComponentImpl
import backend.StandInBackend
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.nio.file.Files
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import li.yapp.sdk.R
import li.yapp.sdk.YLSplashActivity
import li.yapp.sdk.core.service.YLFirebaseMessagingService
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationDialogFragment
import li.yapp.start.StartNotifications
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notification history tabs, push messages and geofence messages, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    private var backend: StandInBackend? = null

    @After
    fun stopBackend() {
        backend?.stop()
    }

    /** Serves [history] as the notification feed, over the content stubs/backend/notification. */
    private fun startBackend(vararg history: String) {
        // A fresh directory per call, so each test's feed is isolated from the others.
        val dir = Files.createTempDirectory("notification").toFile()
        // Each entry string is joined by commas into the feed's entry array; with no arguments the
        // array is empty, which the empty-history test depends on.
        File(dir, "notification.json").writeText("""{"feed":{"id":"notification","entry":[${history.joinToString(",")}]}}""")
        // Resolves to the overload that takes directories, not this vararg one, and passes the
        // feed directory together with the shared notification stubs.
        backend = startBackend(dir, File("../stubs/backend/notification"))
    }

    /** An entry updated [daysAgo] days ago, with the tag and a link to the legal screen. */
    private fun entry(id: String, title: String, tag: String, daysAgo: Int): String {
        // The day count is multiplied as a Long. For example, 181 * 86,400,000 = 15,638,400,000
        // ms, which is past Int's 2,147,483,647 limit and would overflow in Int arithmetic.
        val updated = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
            .format(Date(System.currentTimeMillis() - daysAgo * 86_400_000L))
        // The id and title are inserted without escaping, so they must not contain quotes. The
        // link to /legal/1 is what the tap test expects to open as "Terms of Use".
        return """{"id":"$id","title":"$title","updated":"$updated","tags":["$tag"],
            "link":[{"href":"http://localhost:8080/legal/1","type":"application/vnd.app.legal+json"}]}"""
    }

    /**
     * Waits until the text is shown, then returns a fresh snapshot of every shown text, so callers
     * can also check absent texts and order.
     */
    private fun awaitText(activity: Activity, text: String): List<String> {
        pumpUntil { text in shownTexts(activity.window.decorView) }
        return shownTexts(activity.window.decorView)
    }

    /**
     * Depth-first search for a shown TextView whose text equals the given text exactly. It clicks
     * the nearest ancestor, or the view itself, that has a click listener. `first` throws if no
     * such ancestor exists, and `any` stops after the first successful click.
     */
    private fun clickText(view: View, text: String): Boolean = when {
        view is TextView && view.text.toString() == text && view.isShown ->
            generateSequence(view as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        view is ViewGroup -> (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * An id counts as read once its last notification time under "notification" is non-zero. Zero
     * means it was never opened.
     */
    private fun isRead(id: String) =
        AppComponentImpl.defaultManager(application.component).getLastNotificationTime("notification", id) != 0L

    private fun notifications(): List<Notification> =
        shadowOf(application.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * The entries are 1, 2 and 181 days old: the oldest must be filtered out, and the 1-day entry
     * must come before the 2-day one.
     */
    @Test
    fun historyShowsTheTabsTagsWithoutOldEntriesAndATapMarksReadAndOpensTheLink() {
        startBackend(entry("n1", "Spring sale", "sale", 1), entry("n2", "New terms", "info", 2),
            entry("n0", "Old notice", "info", 181))
        val main = startApp()
        val all = awaitText(main, "Spring sale")
        assertTrue(all.toString(), all.containsAll(listOf("Spring sale", "New terms")))
        assertFalse(all.toString(), "Old notice" in all)
        assertTrue(all.indexOf("Spring sale") < all.indexOf("New terms"))
        val analytics = FirebaseAnalytics.getInstance(main).loggedEvents
        // A lambda, so each poll re-reads the live list of logged events until the screen view
        // with screen_name_id "notification" shows up.
        val screenView = { analytics.any { it.first == FirebaseAnalytics.Event.SCREEN_VIEW && it.second.getString("screen_name_id") == "notification" } }
        pumpUntil(done = screenView)
        assertTrue(screenView())

        // The tab at index 1 filters to the "sale" tag, so the "info" entry must disappear.
        main.findViewById<ViewGroup>(R.id.tab_bar).getChildAt(1).performClick()
        pumpUntil { "New terms" !in shownTexts(main.window.decorView) }
        val sales = shownTexts(main.window.decorView)
        assertTrue(sales.toString(), "Spring sale" in sales && "New terms" !in sales)

        assertFalse(isRead("n1"))
        // The tap must both open the linked legal screen and mark only that entry as read.
        assertTrue(clickText(main.window.decorView, "Spring sale"))
        assertTrue(awaitText(main, "Terms of Use").toString(), "Terms of Use" in shownTexts(main.window.decorView))
        pumpUntil { isRead("n1") }
        assertTrue(isRead("n1"))
        // The first open is reported, labelled with the notification's title and date.
        val open = analytics.last { it.first == "event" }.second
        assertEquals("open", open.getString("event_action"))
        assertTrue(open.getString("event_label"), open.getString("event_label")!!.startsWith("Spring sale:"))
        // Opening n1 leaves n2 untouched: read state is kept per id.
        assertFalse(isRead("n2"))
    }

    @Test
    fun emptyHistoryShowsItsMessageAndTheDialogCloses() {
        // An empty feed array, so the empty message string must be shown.
        startBackend()
        val main = startApp()
        val message = main.getString(R.string.notification_empty_message)
        assertTrue(message in awaitText(main, message))

        val dialog = YLNotificationDialogFragment.newInstance(Bundle())
        dialog.show(main.supportFragmentManager, "notifications")
        // The dialog's view is created only after the looper runs, so the test waits for the close
        // button before clicking it.
        pumpUntil { dialog.view?.findViewById<View>(R.id.close_button)?.isShown == true }
        dialog.requireView().findViewById<View>(R.id.close_button).performClick()
        pumpUntil { !dialog.isAdded }
        assertFalse(dialog.isAdded)
    }

    @Test
    fun pushShowsANotificationThatOpensItsLinkAndANewTokenRegistersOnceActivated() {
        startBackend(entry("p2", "New terms", "info", 2))
        // Counts the registrations sent to /device so far; it is re-evaluated at each call.
        val devices = { backend!!.requests().count { it.path() == "/device" } }
        val service = Robolectric.buildService(YLFirebaseMessagingService::class.java).create().get()
        service.onNewToken(FirebaseMessaging.getInstance().token.result)
        // The token update runs on the service's own job: wait for it to end.
        val job = YLFirebaseMessagingService::class.java.getDeclaredField("job").apply { isAccessible = true }.get(service) as Job
        pumpUntil { job.children.none() }
        // Before the app is started and activated, a new token sends no registration.
        assertEquals(0, devices())

        startApp()
        // The same token again, now after startApp, must register exactly once.
        service.onNewToken(FirebaseMessaging.getInstance().token.result)
        pumpUntil { devices() == 1 }
        assertEquals(1, devices())

        // The data bundle carries the entry id and the text. The notification must show the text
        // on the default channel.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("id", "p2")
            putString("message", "Our terms change")
        }))
        val notification = notifications().single()
        assertEquals(application.getString(R.string.notification_channel_default_id), notification.channelId)
        assertEquals("Our terms change", notification.extras.getCharSequence(Notification.EXTRA_TEXT))

        // The saved intent behind the content PendingIntent carries the entry id, and launching
        // the app with it must open the link and mark p2 read.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals("p2", opened.getStringExtra(YLSplashActivity.EXTRA_NOTIFICATION_IDENTIFIER))
        val main = startApp(opened)
        assertTrue("Terms of Use" in awaitText(main, "Terms of Use"))
        assertTrue(isRead("p2"))
    }

    @Test
    fun geofenceEntryPostsItsMessage() {
        // No backend runs for this test; the title and summary in the geofence intent become the
        // notification's title and text.
        application.sendBroadcast(StartNotifications.geofenceIntent(application,
            mapOf("id" to "g1", "title" to "Welcome", "summary" to "You are near our store")))
        pumpUntil { notifications().isNotEmpty() }
        val notification = notifications().single()
        assertEquals("Welcome", notification.extras.getCharSequence(Notification.EXTRA_TITLE))
        assertEquals("You are near our store", notification.extras.getCharSequence(Notification.EXTRA_TEXT))
        assertEquals(application.getString(R.string.notification_channel_default_id), notification.channelId)
    }
}
