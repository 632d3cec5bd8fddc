/*
 * Runs the main screen against an HttpServer on localhost:8080 that serves a tab bar built per
 * test, plus JSON and PNG files found under stubs/backend/data, and checks the home slideshow and
 * the scroll menu. withMainScreen owns the server's lifetime and loads the tab bar settings before
 * the activity is built. Each test then polls with await while the main looper runs. Touches are
 * plain MotionEvents sent to the shown slideshow image, and Compose parts are reached through
 * their semantics nodes.
 */
package li.yapp.sdk.features

import android.content.Intent
import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import li.yapp.YappliApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home slideshow and the scroll menu, with their content from a backend on port 8080. */
@RunWith(RobolectricTestRunner::class)
class SlideshowAndScrollMenuTest {

    /**
     * Only type and href vary; the feed always holds one entry titled Home.
     */
    private fun tabbar(type: String, href: String) =
        """{"feed":{"title":"Demo","entry":[{"title":"Home","link":[{"type":"$type","href":"$href"}]}]}}"""

    /** A backend file: stubs/backend/data/<path>.json, above the working directory. */
    private fun dataFile(path: String): File? =
        generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
            .map { File(it, "stubs/backend/data$path" + if (path.endsWith(".png")) "" else ".json") }
            .firstOrNull { it.isFile }

    /** Starts the main screen with one tab of [tabbar], its other answers from the backend's data. */
    private fun <T> withMainScreen(tabbar: String, extra: Map<String, String> = emptyMap(), test: (YLMainActivity) -> T): T {
        // Binding the fixed port fails while another server still holds it; the finally below
        // frees it after every test.
        val server = HttpServer.create(InetSocketAddress("localhost", 8080), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            // /tabbar always gets the test's JSON, then extra answers by exact path, then a data
            // file: /home/1 is read from stubs/backend/data/home/1.json, and a .png path from the
            // file as named.
            val body = if (path == "/tabbar") tabbar.toByteArray() else extra[path]?.toByteArray() ?: dataFile(path)?.readBytes()
            // A missing body gives 404 with length -1, which HttpServer sends as no body at all.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        server.start()
        try {
            // Loaded and awaited before the activity is built, so the settings come from this
            // test's /tabbar answer.
            runBlocking {
                (RuntimeEnvironment.getApplication() as YappliApplication).component.tabBarSettingsRepositoryProvider.get().load()
            }
            // The test's result passes straight through; the test bodies end in an assertion
            // returning Unit, which keeps the @Test methods void as JUnit 4 requires.
            return test(Robolectric.buildActivity(YLMainActivity::class.java).setup().get())
        } finally {
            // A delay of 0 closes the port at once, even when the test threw.
            server.stop(0)
        }
    }

    @Test
    fun slideshowAdvancesEveryFiveSecondsTurnsOnASwipeAndOpensATappedLink() =
        withMainScreen(tabbar("application/vnd.app.home+json", "http://localhost:8080/home/1")) { activity ->
            val root = activity.window.decorView
            // Waits up to ten seconds for the first shown ViewAnimator to hold all three slides.
            val animator = await(10_000) { find<ViewAnimator>(root)?.takeIf { it.childCount == 3 } }!!
            assertEquals(0, animator.displayedChild)
            // The slideshow moves by itself from slide 0 to slide 1 within seven seconds.
            assertEquals(1, await(7_000) { animator.displayedChild.takeIf { it == 1 } })

            // A swipe to the left shows the next image, wrapping from the last to the first; to the right, back.
            swipe(animator, -1)
            // From slide 1, a left swipe goes to 2.
            assertEquals(2, animator.displayedChild)
            swipe(animator, -1)
            // Another left swipe from 2 wraps to 0.
            assertEquals(0, animator.displayedChild)
            swipe(animator, 1)
            // A right swipe from 0 wraps back to 2.
            assertEquals(2, animator.displayedChild)
            // The timer stopped at the swipe.
            Thread.sleep(5_500)
            shadowOf(getMainLooper()).idle()
            // Real time passes during the sleep, so a running timer would have moved past slide 2
            // by now.
            assertEquals(2, animator.displayedChild)

            // A pinch out enlarges the image, a pinch in brings it back; neither changes the image.
            val image = animator.currentView.findViewById<View>(R.id.image_view)
            // The finger spans grow from 200 through 300 to 450 pixels, and the image ends at a
            // scaleX of 2.
            pinch(image, 200f, 300f, 450f)
            assertEquals(2f, image.scaleX)
            // The same spans reversed bring it back to 1, and the slide stays at 2.
            pinch(image, 450f, 300f, 200f)
            assertEquals(1f, image.scaleX)
            assertEquals(2, animator.displayedChild)

            // The third entry links elsewhere: the browser opens it.
            tap(animator)
            // nextStartedActivity takes the intent off the queue, so later checks see only newer
            // starts.
            val browser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertEquals("https://www.example.com/market", browser.dataString)

            // The first entry links to the backend: its screen opens on the same tab.
            swipe(animator, -1)
            // The left swipe from slide 2 wrapped to slide 0, whose link opens inside the app.
            tap(animator)
            // Texts are read again on every poll; if the wait runs out, the assertion message
            // shows them.
            val texts = await(10_000) { shownTexts(root).takeIf { "Terms of Use" in it } }
            assertTrue(texts.toString(), texts!!.contains("Terms of Use"))
        }

    @Test
    fun slideshowWithoutEntriesShowsNothing() =
        withMainScreen(
            tabbar("application/vnd.app.home+json", "http://localhost:8080/home/empty"),
            mapOf("/home/empty" to """{"feed":{"entry":[]}}"""),
        ) { activity ->
            val root = activity.window.decorView
            // An empty feed still shows a ViewAnimator, which then stays childless through about a
            // second of looper runs.
            await(10_000) { find<ViewAnimator>(root) }
            repeat(20) { shadowOf(getMainLooper()).idle(); Thread.sleep(50) }
            assertEquals(0, find<ViewAnimator>(root)!!.childCount)
            // An empty feed must not close the screen.
            assertFalse(activity.isFinishing)
        }

    @Test
    fun scrollMenuShowsTheBackendsItemsAndSwitchesOnATap() =
        withMainScreen(tabbar("application/vnd.app.scrollmenu+json", "http://localhost:8080/scrollmenu/1")) { activity ->
            val root = activity.window.decorView
            // The clickable Compose texts are the menu items, in order.
            val items = await(10_000) { composeTexts(root).takeIf { it.isNotEmpty() } }
            assertEquals(listOf("Slideshow", "Terms", "Photos"), items)
            val pager = find<ViewPager2>(root)!!
            // The first item's slideshow turns the menu's swipe off.
            await(10_000) { find<ViewAnimator>(root)?.takeIf { it.childCount == 3 } }
            // Swiping is off while the first item's slideshow holds three slides.
            assertFalse(pager.isUserInputEnabled)

            // The log is cleared so that only events after the tap are checked; the second part of
            // each entry is read as a bundle.
            val analytics = FirebaseAnalytics.getInstance(activity).loggedEvents.apply { clear() }
            clickCompose(root, "Photos")
            val photos = await(10_000) { shownTexts(root).takeIf { "Harbor at dawn" in it } }
            assertTrue(photos.toString(), photos!!.contains("Autumn street"))
            // Inside the scroll menu the album sends no screen view of its own.
            assertTrue(analytics.none { it.second.getString("screen_name_id") == "photo-1" })
            // Photos is the third item, so the pager lands on index 2, with swiping back on.
            assertEquals(2, pager.currentItem)
            assertTrue(pager.isUserInputEnabled)
        }

    /** Runs the main looper until [value] is not null, for at most [millis]. */
    private fun <T> await(millis: Long, value: () -> T?): T? {
        // Real-time deadline: each round idles the looper, checks, then sleeps 50 ms so other
        // threads can answer; after the deadline value is tried once more and may return null.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        return value()
    }

    /** A quick horizontal stroke over the shown image: [direction] -1 to the left, 1 to the right. */
    private fun swipe(animator: ViewAnimator, direction: Int) {
        val image = animator.currentView.findViewById<View>(R.id.image_view)
        val start = SystemClock.uptimeMillis()
        // Four points 80 pixels apart and 10 ms apart at y 100, a 240 pixel stroke in 30 ms; the
        // first is DOWN, the last UP and the middle two MOVE.
        val xs = if (direction < 0) listOf(300f, 220f, 140f, 60f) else listOf(60f, 140f, 220f, 300f)
        xs.forEachIndexed { i, x ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; xs.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // Every event carries the same down time, start, so all of them form one gesture.
            image.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10L, action, x, 100f, 0))
        }
        shadowOf(getMainLooper()).idle()
    }

    /** Two fingers on [view], the second one moving so that they stand [spans] apart in turn. */
    private fun pinch(view: View, vararg spans: Float) {
        val start = SystemClock.uptimeMillis()
        // Pointer ids 0 and 1, both fingers.
        val properties = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        fun send(step: Int, action: Int, span: Float, count: Int = 2) {
            // Finger i sits at x = 50 + i·span, so span 200 puts the fingers at 50 and 250,
            // exactly span apart; with count 1 only the first finger is sent.
            val coords = Array(count) { MotionEvent.PointerCoords().apply { x = 50f + it * span; y = 100f; pressure = 1f; size = 1f } }
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 20L, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        }
        // Pointer index 1, shifted into the action's index bits, marks the second finger for
        // POINTER_DOWN and POINTER_UP.
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        // Order: first finger down alone, second finger down at the first span, one MOVE per span,
        // second finger up, first finger up, each step 20 ms apart; spans 200, 300, 450 give seven
        // events at steps 0 to 6.
        send(0, MotionEvent.ACTION_DOWN, spans[0], 1)
        send(1, MotionEvent.ACTION_POINTER_DOWN or second, spans[0])
        spans.forEachIndexed { i, span -> send(2 + i, MotionEvent.ACTION_MOVE, span) }
        send(2 + spans.size, MotionEvent.ACTION_POINTER_UP or second, spans.last())
        send(3 + spans.size, MotionEvent.ACTION_UP, spans.last(), 1)
        shadowOf(getMainLooper()).idle()
    }

    private fun tap(animator: ViewAnimator) {
        val image = animator.currentView.findViewById<View>(R.id.image_view)
        val start = SystemClock.uptimeMillis()
        // Down and up at one point, 20 ms apart, with no move between them: a short tap, neither a
        // drag nor a long press.
        image.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        image.dispatchTouchEvent(MotionEvent.obtain(start, start + 20, MotionEvent.ACTION_UP, 100f, 100f, 0))
        shadowOf(getMainLooper()).idle()
    }

    /**
     * First shown view of type T in depth-first pre-order; a ViewGroup counts before its children.
     */
    private inline fun <reified T : View> find(view: View): T? = shownViews(view).filterIsInstance<T>().firstOrNull()

    private fun shownViews(view: View): List<View> = when {
        // A hidden view removes its whole subtree.
        !view.isShown -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shownViews(view.getChildAt(it)) }
        else -> listOf(view)
    }

    private fun composeNodes(view: View): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // The search stops at a Compose root and takes all its semantics nodes, parents before
        // children; plain views below it are not searched.
        return when (view) {
            is ViewRootForTest -> all(view.semanticsOwner.rootSemanticsNode)
            is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
            else -> emptyList()
        }
    }

    /**
     * Only nodes with a click action count, so static Compose text is left out.
     */
    private fun composeTexts(view: View): List<String> = composeNodes(view)
        .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun clickCompose(view: View, text: String) {
        // first throws if no clickable node carries the text; the click runs the node's action
        // directly, without touch events.
        composeNodes(view).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(getMainLooper()).idle()
    }
}
