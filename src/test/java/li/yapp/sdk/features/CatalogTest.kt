/*
 * Opens the catalog content against a backend started from the catalog stubs and checks its
 * product list and details through their views. openCatalog starts that backend and the main
 * screen, then waits until the list shows a product. openProduct clicks a product's row as the
 * list does and waits for the detail's Price label. Rows are found by their shown text and climbed
 * up to the child of the enclosing AdapterView, both on the list and on the detail screen.
 */
package li.yapp.sdk.features

import android.content.Intent
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import backend.StandInBackend
import java.io.File
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The catalog tab: the product list from the backend, a product's detail, its link, calling the shop. */
@RunWith(RobolectricTestRunner::class)
class CatalogTest {

    /**
     * Assigned by openCatalog, which every test calls first; stopBackend needs it set.
     */
    private lateinit var backend: StandInBackend

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** The row of the list that shows [text]. */
    private fun row(main: YLMainActivity, text: String): View =
        generateSequence(find(main.window.decorView, text) as View) { it.parent as? View }.first { it.parent is AdapterView<*> }

    /** Opens the main screen with the catalog content, whose first tab is the catalog. */
    private fun openCatalog(): YLMainActivity {
        // Each call starts its own backend from the catalog stubs, so a test must call this once
        // before stopBackend runs.
        backend = startBackend(File("../stubs/backend/catalog"))
        val main = startMain()
        // Waits for a known product, so the list has loaded before any row is looked up.
        pumpUntil { find(main.window.decorView, "Market tote") != null }
        return main
    }

    /** Taps the product [title] of the list, as the list's item click does. */
    private fun openProduct(main: YLMainActivity, title: String) {
        val row = row(main, title)
        // The row's parent is the list itself, because row stops at the child whose parent is an
        // AdapterView; row throws if the text is not shown or no ancestor sits in a list.
        val list = row.parent as AdapterView<*>
        // Passes the row's own position with id 0, as a tap on that row would.
        list.performItemClick(row, list.getPositionForView(row), 0)
        // The Price label marks that the detail screen has loaded.
        pumpUntil { find(main.window.decorView, "Price") != null }
    }

    @Test
    fun aProductsDetailCallsTheShop() {
        val main = openCatalog()
        openProduct(main, "Market tote")
        // The page shown is the tapped product's, not the list's first.
        assertNotNull(find(main.window.decorView, "2,400 yen"))
        assertEquals(null, find(main.window.decorView, "1,800 yen"))

        // The detail is itself a list, so row finds the call entry the same way; clicking it asks
        // for confirmation in a dialog.
        row(main, "Call the shop").performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The dialog's positive button starts the dial intent, which is checked here by action and
        // number.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(getMainLooper()).idle()
        val dial = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:0312345678"), dial.data)
    }

    @Test
    fun aDetailRowsLinkOpensOnTheTab() {
        val main = openCatalog()
        openProduct(main, "Harbor mug")
        row(main, "Visit our website").performClick()
        // The link opens as a web page fragment inside one of the main screen's fragments.
        pumpUntil { main.supportFragmentManager.fragments.any { f -> f.childFragmentManager.fragments.any { it is TabWebViewFragment } } }
        assertTrue(main.supportFragmentManager.fragments.any { f -> f.childFragmentManager.fragments.any { it is TabWebViewFragment } })
    }

    @Test
    fun aDetailTheBackendLacksOffersReload() {
        val main = openCatalog()
        // Street poster is clicked by hand because its detail never shows Price, which openProduct
        // would wait for.
        val row = row(main, "Street poster")
        val list = row.parent as AdapterView<*>
        list.performItemClick(row, list.getPositionForView(row), 0)
        // Waits for the reload control, which together with the error message marks a detail that
        // failed to load.
        pumpUntil { find(main.window.decorView, main.getString(R.string.reload)) != null }
        assertNotNull(find(main.window.decorView, main.getString(R.string.reload_data_error_message)))
        // The detail of p3 was requested, so the reload screen follows a real request for it.
        assertNotNull(backend.requests().lastOrNull { it.path == "/catalog/1/detail/p3" })
    }
}
