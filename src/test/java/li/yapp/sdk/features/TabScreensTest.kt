/*
 * Checks the legal and photo tabs of the main screen against an HttpServer on localhost:8080 that
 * answers /tabbar with a two-tab bar and other paths with JSON files found above the working
 * directory. The single test starts the server, loads the tab bar settings and builds the
 * activity. It then walks the tabs, waiting with awaitTexts wherever content comes from the
 * server. The finally block stops the server even when an assertion fails.
 */
package li.yapp.sdk.features

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import li.yapp.YappliApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.features.legal.presentation.YLLicenseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The legal and photo tabs of the main screen, with their content from a backend on port 8080. */
@RunWith(RobolectricTestRunner::class)
class TabScreensTest {

    /**
     * Entry order sets the tab indexes: 0 is Legal, 1 is Photos.
     */
    private val tabbar = """{"feed":{"title":"Demo","entry":[
        {"title":"Legal","link":[{"type":"application/vnd.app.legal+json","href":"http://localhost:8080/legal/1"}]},
        {"title":"Photos","link":[{"type":"application/vnd.app.photo+json","href":"http://localhost:8080/photo/1"}]}]}}"""

    /** A backend file: stubs/backend/data/<path>.json, or backend-data/<path>.json, above the working directory. */
    private fun dataFile(path: String): File? =
        generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
            .flatMap { sequenceOf(File(it, "stubs/backend/data$path.json"), File(it, "backend-data$path.json")) }
            .firstOrNull { it.isFile }

    @Test
    fun legalAndPhotoTabsShowTheBackendsContent() {
        val server = HttpServer.create(InetSocketAddress("localhost", 8080), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            // Every path but /tabbar is a file: /legal/1 is sought as
            // stubs/backend/data/legal/1.json and then backend-data/legal/1.json, in each
            // directory from the working one upwards.
            val body = if (path == "/tabbar") tabbar.toByteArray() else dataFile(path)?.readBytes()
            // Length -1 tells HttpServer there is no body for a 404.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, if (body == null) -1 else body.size.toLong())
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        server.start()
        try {
            runBlocking {
                (RuntimeEnvironment.getApplication() as YappliApplication).component.tabBarSettingsRepositoryProvider.get().load()
            }
            val activity = Robolectric.buildActivity(YLMainActivity::class.java).setup().get()

            val legal = awaitTexts(activity.window.decorView, "Terms of Use")
            assertTrue(legal.toString(), legal.containsAll(listOf(
                "Terms of Use", "Privacy Policy", "Licenses", "© 2026 Demo Inc. All rights reserved.")))

            // A row opens its own summary; the last row opens the licences.
            val rows = activity.findViewById<ListView>(R.id.list)
            // The check asserts that row 1's summary shows while the other summary text stays
            // hidden.
            rows.performItemClick(rows.getChildAt(1), 1, 1)
            val opened = shownTexts(activity.window.decorView)
            assertTrue(opened.toString(), "How this app handles personal information." in opened &&
                "The terms that apply to the use of this app." !in opened)
            // The last row, found from rows.count, starts the licence activity, whose intent is
            // read off the shadow.
            rows.performItemClick(rows.getChildAt(rows.count - 1), rows.count - 1, 0)
            assertEquals(YLLicenseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

            // Child 1 of the tab bar is the Photos tab.
            activity.findViewById<ViewGroup>(R.id.tab_bar).getChildAt(1).performClick()
            val photos = awaitTexts(activity.window.decorView, "Harbor at dawn")
            assertTrue(photos.toString(), photos.containsAll(listOf("Harbor at dawn", "Autumn street")))
            // The legal texts must be gone once the photo tab shows.
            assertTrue(photos.toString(), "Terms of Use" !in photos)

            // A tapped photo opens whole on the same tab.
            findList(activity.window.decorView)!!.getChildAt(1).performClick()
            // The detail is recognised by the adapter class name of the shown RecyclerView.
            val isDetail = { root: View -> findList(root)?.adapter?.javaClass?.simpleName == "PageAdapter" }
            // Waits on both the text and the adapter, since Autumn street already shows in the
            // grid before the detail opens.
            val detail = awaitTexts(activity.window.decorView, "Autumn street", isDetail)
            assertTrue(isDetail(activity.window.decorView))
            assertTrue(detail.toString(), "Autumn street" in detail && "Harbor at dawn" !in detail)
        } finally {
            server.stop(0)
        }
    }

    /** Runs the main looper until [text] is shown (and [also] holds), for at most ten seconds. */
    private fun awaitTexts(root: View, text: String, also: (View) -> Boolean = { true }): List<String> {
        // 200 rounds of idle plus a 50 ms sleep give about ten seconds; after that the last texts
        // are returned for the assertion message.
        repeat(200) {
            shadowOf(getMainLooper()).idle()
            val texts = shownTexts(root)
            if (text in texts && also(root)) return texts
            Thread.sleep(50)
        }
        return shownTexts(root)
    }

    /**
     * First shown RecyclerView in depth-first order.
     */
    private fun findList(view: View): RecyclerView? = when {
        view is RecyclerView && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }
}
