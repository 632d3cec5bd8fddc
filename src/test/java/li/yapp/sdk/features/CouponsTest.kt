/*
 * Opens the coupon content's fourth tab against a backend started from the coupon stubs and drives
 * a coupon from list to detail and back. openCoupons starts the backend and the main screen, keeps
 * the activity controller for teardown, and waits for the list. A coupon is opened by clicking the
 * parent of its title view. Detail buttons change their text as the backend answers. Going back
 * pops the first child back stack found, and the list is then read again through the title row's
 * children. Requests recorded by the backend, toasts and logged analytics events confirm what was
 * sent and shown.
 */
package li.yapp.sdk.features

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import backend.StandInBackend
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The coupon tab: the list from the backend, a coupon's detail, and its use. */
@RunWith(RobolectricTestRunner::class)
class CouponsTest {

    /**
     * Assigned by openCoupons; every test calls that first, since stopBackend stops it
     * unconditionally.
     */
    private lateinit var backend: StandInBackend

    /** The test's main screen, ended after it: an earlier test's screens would hear this test's events. */
    private var controller: org.robolectric.android.controller.ActivityController<YLMainActivity>? = null

    @After
    fun stopBackend() {
        // The safe calls skip teardown when no screen was opened; otherwise the activity is
        // paused, stopped and destroyed before the backend goes down.
        controller?.pause()?.stop()?.destroy()
        backend.stop()
    }

    /** Opens the coupon tab (the fourth) of the main screen, with the coupon content's tabs. */
    private fun openCoupons(): YLMainActivity {
        backend = startBackend(File("../stubs/backend/coupon"))
        // The controller is saved before the tab is tapped, so the screen is torn down even if a
        // later step fails.
        val main = mainController().also { controller = it }.get()
        // Child 3 of the tab bar is the fourth tab, the coupons.
        main.findViewById<ViewGroup>(R.id.tab_bar).getChildAt(3).performClick()
        pumpUntil { find(main.window.decorView, "Free coffee") != null }
        return main
    }

    /** The row of the coupon [title] after its title; null while it is not shown. */
    private fun rowState(main: YLMainActivity, title: String): String? {
        val titleView = find(main.window.decorView, title) ?: return null
        // Child 1 of the title's parent is the row's second line: the coupon's description, or
        // Used once it is used; for Free coffee, it reads One free coffee with any meal. before
        // use and Used after.
        return ((titleView.parent as ViewGroup).getChildAt(1) as TextView).text.toString()
    }

    @Test
    fun aUsedCouponIsRecordedAndShowsUsedInTheList() {
        val main = openCoupons()
        assertTrue(shownTexts(main.window.decorView).containsAll(listOf("Free coffee", "10% off", "Spring sale")))
        assertEquals("One free coffee with any meal.", rowState(main, "Free coffee"))

        (find(main.window.decorView, "Free coffee")!!.parent as View).performClick()
        // Clicking the title's parent opens the detail; the wait ends when the use button is on
        // screen, since findViewById may return null until then.
        pumpUntil { main.findViewById<Button>(R.id.coupon_use)?.isShown == true }
        val use = main.findViewById<Button>(R.id.coupon_use)
        assertEquals("Use this coupon", use.text.toString())
        // The detail's screen view is tracked under the coupon's id.
        val view = FirebaseAnalytics.getInstance(main).loggedEvents.last { it.first == FirebaseAnalytics.Event.SCREEN_VIEW }.second
        // The last screen_view event carries the coupon id c1 as screen_name_id.
        assertEquals("c1", view.getString("screen_name_id"))
        use.performClick()
        // The button turns to Used only after the backend accepts the use, and then it stays
        // disabled.
        pumpUntil { use.text.toString() == "Used" }
        assertEquals("Used", use.text.toString())
        assertTrue(!use.isEnabled)
        // The use was sent as a POST naming coupon c1.
        assertNotNull(backend.requests().lastOrNull { it.method == "POST" && it.path == "/coupon/use/c1" })

        // Back on the list, loaded again: the coupon shows used, the others not.
        main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .first { it.childFragmentManager.backStackEntryCount > 0 }.childFragmentManager.popBackStack()
        // The pop above takes the first fragment that has a child back stack entry, checking each
        // top fragment's children before the fragment itself; the list then shows Free coffee as
        // used while 10% off keeps its description.
        pumpUntil { rowState(main, "Free coffee") == "Used" }
        assertEquals("Used", rowState(main, "Free coffee"))
        assertEquals("10% off your next purchase.", rowState(main, "10% off"))
    }

    @Test
    fun aRefusedUseShowsTheErrorAndLeavesTheCouponUnused() {
        val main = openCoupons()
        (find(main.window.decorView, "Spring sale")!!.parent as View).performClick()
        pumpUntil { main.findViewById<Button>(R.id.coupon_use)?.isShown == true }
        val use = main.findViewById<Button>(R.id.coupon_use)
        use.performClick()
        // The refused use of Spring sale shows as a toast, while the button keeps its text and
        // stays enabled.
        pumpUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("This coupon could not be used.", ShadowToast.getTextOfLatestToast())
        assertEquals("Use this coupon", use.text.toString())
        assertTrue(use.isEnabled)
    }

    @Test
    fun aFavoriteIsKeptByTheBackendAndShownInTheList() {
        val main = openCoupons()
        (find(main.window.decorView, "10% off")!!.parent as View).performClick()
        pumpUntil { main.findViewById<Button>(R.id.coupon_favorite)?.isShown == true }
        val favorite = main.findViewById<Button>(R.id.coupon_favorite)
        assertEquals("Add to favorites", favorite.text.toString())
        favorite.performClick()
        // The text changes once the backend has kept the favourite, which was sent as a POST for
        // c2.
        pumpUntil { favorite.text.toString() == "Remove from favorites" }
        assertEquals("Remove from favorites", favorite.text.toString())
        assertNotNull(backend.requests().lastOrNull { it.method == "POST" && it.path == "/favorite/c2" })
        // The list below, told of the saved favourite, has loaded again; no error was shown.
        pumpUntil { backend.requests().count { it.path == "/coupon/1" } == 2 }
        assertEquals(2, backend.requests().count { it.path == "/coupon/1" })
        assertEquals(null, ShadowToast.getTextOfLatestToast())

        main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .first { it.childFragmentManager.backStackEntryCount > 0 }.childFragmentManager.popBackStack()
        // Child 2 of the title's parent is the favourite mark; the lambda returns null while the
        // title is not shown, which pumpUntil treats as not yet done.
        val marked = { title: String -> find(main.window.decorView, title)?.let { ((it.parent as ViewGroup).getChildAt(2)).isShown } }
        pumpUntil { marked("10% off") == true }
        assertEquals(true, marked("10% off"))
        // Only 10% off is marked; Free coffee is not.
        assertEquals(false, marked("Free coffee"))

        // A second toggle removes it.
        (find(main.window.decorView, "10% off")!!.parent as View).performClick()
        // Waits until the reopened detail shows the saved favourite, so the next click removes it
        // instead of adding it.
        pumpUntil { main.findViewById<Button>(R.id.coupon_favorite)?.text?.toString() == "Remove from favorites" }
        main.findViewById<Button>(R.id.coupon_favorite).performClick()
        // The removal is sent as a DELETE for c2.
        pumpUntil { backend.requests().any { it.method == "DELETE" && it.path == "/favorite/c2" } }
        assertNotNull(backend.requests().lastOrNull { it.method == "DELETE" && it.path == "/favorite/c2" })
    }
}
