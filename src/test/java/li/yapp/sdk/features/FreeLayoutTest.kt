package li.yapp.sdk.features

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import java.io.File
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.features.freelayout.view.FreeLayoutPopupLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The free layout page of the bio content: its cells, the search bar with its history, the popup. */
@RunWith(RobolectricTestRunner::class)
class FreeLayoutTest {

    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        backend = startBackend(File("../stubs/backend/bio"))
        // Loads the tab bar settings from the backend before any activity starts, so the main
        // screen builds its tabs from the bio content.
        runBlocking { application.component.tabBarSettingsRepositoryProvider.get().load() }
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** The main screen on the bio content's first tab, the free layout page, once its cells show. */
    private fun openPage(): YLMainActivity {
        // setup takes the activity through create, start and resume. Every call builds a new
        // activity.
        val main = Robolectric.buildActivity(YLMainActivity::class.java).setup().get()
        pumpUntil { find(main.window.decorView, "Opening hours") != null }
        return main
    }

    /** The words listed under the page's search bar; empty while it is not shown. */
    private fun histories(main: YLMainActivity): List<String> =
        main.findViewById<ViewGroup>(R.id.bio_search_histories)?.takeIf { it.isShown }
            ?.let { list -> (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() } }.orEmpty()

    private fun search(main: YLMainActivity, word: String) {
        main.findViewById<EditText>(R.id.bio_search_input).setText(word)
        main.findViewById<View>(R.id.bio_search_button).performClick()
    }

    @Test
    fun thePageShowsItsCells() {
        val main = openPage()
        listOf("Welcome to the harbor shop", "Terms", "Photos", "Opening hours")
            .forEach { assertNotNull(it, find(main.window.decorView, it)) }
        // Scrolling to position 4 makes the RecyclerView bind the cells below the screen, which
        // are not yet created.
        main.findViewById<RecyclerView>(R.id.bio_list).scrollToPosition(4)
        pumpUntil { find(main.window.decorView, "Harbor at dawn") != null }
        assertNotNull(find(main.window.decorView, "Street"))
        assertEquals("Search the news", main.findViewById<EditText>(R.id.bio_search_input).hint.toString())
    }

    @Test
    fun aSearchShowsItsResultsAndTheWordStaysInTheHistoryAfterARestart() {
        val main = openPage()
        search(main, "harbor")
        pumpUntil { find(main.window.decorView, "Harbor festival this weekend") != null }
        assertNotNull(find(main.window.decorView, "New harbor cruise timetable"))
        // The search word is sent as the last query parameter, keyword=harbor.
        assertTrue(backend.requests().any { it.path == "/news/search" && it.query.endsWith("keyword=harbor") })

        // Back on the page, the history shows the word; the page itself is not loaded again.
        val pageLoads = backend.requests().count { it.path == "/bio/1" }
        // Pops the child back stack of the fragment that holds the search results, which brings
        // back the page.
        main.supportFragmentManager.fragments.first { it.childFragmentManager.backStackEntryCount > 0 }
            .childFragmentManager.popBackStack()
        pumpUntil { histories(main).isNotEmpty() }
        assertEquals(listOf("harbor"), histories(main))
        // The count is unchanged, so returning to the page reused it and did not request /bio/1
        // again.
        assertEquals(pageLoads, backend.requests().count { it.path == "/bio/1" })

        // A new start of the main screen loads the page again, with the word kept.
        val again = openPage()
        pumpUntil { histories(again).isNotEmpty() }
        assertEquals(listOf("harbor"), histories(again))
        assertEquals(pageLoads + 1, backend.requests().count { it.path == "/bio/1" })
    }

    @Test
    fun aSearchWithNoResultsSaysSo() {
        val main = openPage()
        search(main, "lighthouse")
        pumpUntil { find(main.window.decorView, "No data found") != null }
        assertNotNull(find(main.window.decorView, "No data found"))
        // Back on the page, a blank word searches nothing.
        main.supportFragmentManager.fragments.first { it.childFragmentManager.backStackEntryCount > 0 }
            .childFragmentManager.popBackStack()
        pumpUntil { main.findViewById<EditText>(R.id.bio_search_input)?.isShown == true }
        // A blank word does not search: the request count stays at the single "lighthouse" search.
        search(main, "  ")
        shadowOf(getMainLooper()).idle()
        assertEquals(1, backend.requests().count { it.path == "/news/search" })
    }

    @Test
    fun aPopupOpensFromItsLinkAndATappedCellOpensOnTheTab() {
        val main = openPage()
        (find(main.window.decorView, "Opening hours")!!.parent as View).performClick()
        pumpUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        pumpUntil { find(dialog.window!!.decorView, "Mon-Fri 9:00-18:00") != null }
        assertNotNull(find(dialog.window!!.decorView, "Sat 10:00-16:00"))
        // The page remains shown under the popup dialog.
        assertTrue(find(main.window.decorView, "Opening hours")!!.isShown)

        (find(dialog.window!!.decorView, "See our terms")!!.parent as View).performClick()
        // A tapped cell in the popup requests its link, /legal/1, and closes the dialog.
        pumpUntil { backend.requests().any { it.path == "/legal/1" } }
        shadowOf(getMainLooper()).idle()
        assertTrue(!dialog.isShowing)
        assertTrue(backend.requests().any { it.path == "/legal/1" })
    }

    @Test
    fun aPopupThatCannotBeLoadedSaysSo() {
        val main = openPage()
        // No popup content exists at this URL, so loading it fails and only a toast is shown.
        YLRouter.redirectToFakeEntry(main, "http://localhost:8080/bio/popup/none", FreeLayoutPopupLauncher.TYPE)
        pumpUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No data found", ShadowToast.getTextOfLatestToast())
        // Either no dialog was made or the latest one is not showing.
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
    }
}
