/*
 * Drives the shop tab of the main screen against a StandInBackend that serves the shop-locator
 * stubs, and checks the map markers, the card pager, the shop list, the detail card, favourites
 * and check-in. Each test calls openShops first, which also sets the backend that stopBackend
 * stops afterwards. Interaction goes through tap, which finds a shown view by text or content
 * description, clicks its nearest clickable ancestor and idles the main looper. pumpUntil waits
 * wherever a backend reply must arrive first.
 */
package li.yapp.sdk.features

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.StandInBackend
import java.io.File
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.features.shop.presentation.view.YLCheckinErrorDialog
import li.yapp.sdk.features.shop.presentation.view.YLShopListFragment
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopListCard
import li.yapp.sdk.features.shop.presentation.view.dialog.YLPhotoPagerDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The shop locator tab: the shops on the map, as cards and as a list, a shop's detail, favourites, check-in. */
@RunWith(RobolectricTestRunner::class)
class ShopLocatorTest {

    private lateinit var backend: StandInBackend
    private lateinit var main: YLMainActivity

    @After
    fun stopBackend() {
        // Runs after every test, so every test must call openShops to initialise backend.
        backend.stop()
    }

    /**
     * Unlike the package-level find, this one also matches any view by its content description, so
     * icons such as the heart are found as Favorite or Unfavorite; hidden subtrees are skipped.
     */
    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view.contentDescription?.toString() == text -> view
        view is TextView -> view.takeIf { it.text.toString() == text }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the shown view with [text] (or its clickable parent), in the shown dialog first. */
    private fun tap(text: String) {
        // The latest dialog is searched before the main window, and only while it is still
        // showing, so a text shown in both is tapped in the dialog.
        val roots = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, main.window.decorView)
        val view = roots.firstNotNullOfOrNull { find(it, text) } ?: error("nothing shows $text")
        // Climbs from the matched view through its parents to the first clickable one; if none is
        // clickable, first throws.
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        shadowOf(getMainLooper()).idle()
    }

    /**
     * Depth-first: each fragment is followed by every fragment nested under it, so dialogs and tab
     * content held by child managers are found too.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * single fails if no map fragment is attached, or more than one.
     */
    private val mapFragment get() = fragments(main.supportFragmentManager).filterIsInstance<YLShopMapFragment>().single()

    /** Opens the shop tab (the fourth) of the main screen, with the shop locator content's tabs. */
    private fun openShops() {
        backend = startBackend(File("../stubs/backend/shop-locator"))
        main = startMain()
        // Child 3 of the tab bar is the fourth tab.
        main.findViewById<ViewGroup>(R.id.tab_bar).getChildAt(3).performClick()
        // Ready once the first card's address shows and the map holds three markers; pumpUntil
        // returns quietly on timeout, so a slow start shows up as a later failed assertion.
        pumpUntil { find(main.window.decorView, "1-2 Harbor Street") != null && mapFragment.shopMarkers?.size == 3 }
    }

    @Test
    fun theShopsShowOnTheMapAndAsCardsAndAMarkerTurnsToItsCard() {
        openShops()
        val markers = mapFragment.shopMarkers!!
        assertEquals(listOf("Harbor store", "Market store", "Station store"), markers.map { it.title })
        // Only the first marker's info window is open at the start, matching the pager's first
        // card.
        assertEquals(listOf(true, false, false), markers.map { it.isInfoWindowShown })
        val pager = main.findViewById<ViewPager>(R.id.shop_list)
        assertEquals(3, pager.adapter!!.count)

        // Clicking the third marker's label moves the pager to index 2 and the open info window
        // with it.
        markers[2].label.performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals(2, pager.currentItem)
        assertEquals(listOf(false, false, true), markers.map { it.isInfoWindowShown })
    }

    @Test
    fun theShopListListsTheShopsAndATappedShopTurnsTheCardsToIt() {
        openShops()
        tap("Shop list")
        val list = fragments(main.supportFragmentManager).filterIsInstance<YLShopListFragment>().single()
        val rows = list.requireView() as RecyclerView
        // The RecyclerView lays out its rows only as the looper runs.
        pumpUntil { rows.childCount == 3 }
        assertEquals(listOf("Harbor store", "Market store", "Station store"), list.adapter.cells.map { it.title })
        assertEquals(listOf("Station store", "5-6 Station Road"), shownTexts(rows.getChildAt(2)))

        // Picking a row closes the list fragment and turns the card pager to that shop.
        rows.getChildAt(2).performClick()
        shadowOf(getMainLooper()).idle()
        assertTrue(!list.isAdded)
        assertEquals(2, main.findViewById<ViewPager>(R.id.shop_list).currentItem)
    }

    @Test
    fun aCardOpensTheDetailWithItsRouteAndPhotos() {
        openShops()
        tap("1-2 Harbor Street")
        assertTrue(main.findViewById<View>(R.id.detail_card).isShown)
        assertEquals("Harbor store", main.findViewById<TextView>(R.id.detail_title).text.toString())

        // The route button is drawn by Compose (SmallTextButton): a tap is its semantics' click.
        val routeRoot = views(main.findViewById(R.id.detail_route)).filterIsInstance<ViewRootForTest>().single()
        fun clickable(node: SemanticsNode): SemanticsNode? =
            node.takeIf { SemanticsActions.OnClick in it.config } ?: node.children.firstNotNullOfOrNull(::clickable)
        // Searches depth-first for the first node with a click action; the !! fails the test if
        // the Compose root has none.
        val routeButton = clickable(routeRoot.semanticsOwner.rootSemanticsNode)!!
        assertEquals(listOf("Route"), routeButton.config[SemanticsProperties.Text].map { it.text })
        routeButton.config[SemanticsActions.OnClick].action!!.invoke()
        // The route opens as an ACTION_VIEW intent whose destination query parameter holds the
        // Harbor store's value.
        val route = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, route.action)
        assertEquals("35.4437,139.638", route.data!!.getQueryParameter("destination"))

        tap("Photo 1")
        val dialog = fragments(main.supportFragmentManager).filterIsInstance<YLPhotoPagerDialog>().single()
        val indicator = dialog.requireView().findViewById<TextView>(R.id.indicator)
        assertEquals("1/2", indicator.text.toString())
        // The page is set directly instead of swiped; idling lets the pager's change listener
        // update the indicator.
        dialog.requireView().findViewById<ViewPager>(R.id.photo_pager).currentItem = 1
        shadowOf(getMainLooper()).idle()
        assertEquals("2/2", indicator.text.toString())
        // The photo last seen in the pager is the one the detail card shows.
        dialog.dismiss()
        shadowOf(getMainLooper()).idle()
        assertEquals(1, main.findViewById<ViewPager>(R.id.detail_photos).currentItem)
    }

    @Test
    fun theHeartAddsAndRemovesTheFavouriteAndARefusalTurnsItBack() {
        openShops()
        tap("Favorite")
        // The POST is answered on another thread, so the looper is pumped until the reply updates
        // favoriteIds.
        pumpUntil { mapFragment.viewModel.favoriteIds.value == setOf("s1") }
        assertNotNull(backend.requests().lastOrNull { it.method == "POST" && it.path == "/favorite/s1" })
        assertEquals(setOf("s1"), mapFragment.viewModel.favoriteIds.value)

        tap("Unfavorite")
        pumpUntil { mapFragment.viewModel.favoriteIds.value!!.isEmpty() }
        assertNotNull(backend.requests().lastOrNull { it.method == "DELETE" && it.path == "/favorite/s1" })
        assertEquals(emptySet<String>(), mapFragment.viewModel.favoriteIds.value)

        // The backend refuses Market store's favourite (500): its heart turns back off.
        val pager = main.findViewById<ViewPager>(R.id.shop_list)
        // Only cards the ViewPager has laid out are its children; single needs exactly one of them
        // to hold s2.
        val market = (0 until pager.childCount).map { pager.getChildAt(it) as YLShopListCard }.single { it.viewModel.cell?.id == "s2" }
        market.findViewById<View>(R.id.favorite_image).performClick()
        // Checked before any pumping: the heart turns on at once, before the backend answers.
        assertTrue(market.viewModel.isFavorite)
        pumpUntil { backend.requests().any { it.path == "/favorite/s2" } && !market.viewModel.isFavorite }
        assertEquals(false, market.viewModel.isFavorite)
        // The content description switches back too, so the heart again offers Favorite.
        assertEquals("Favorite", market.findViewById<View>(R.id.favorite_image).contentDescription)
        assertEquals(emptySet<String>(), mapFragment.viewModel.favoriteIds.value)
    }

    @Test
    fun aCheckInIsRecordedAndARefusedOneShowsTheErrorDialog() {
        openShops()
        tap("1-2 Harbor Street")
        // tap searches a showing dialog first, so if the first tap opens a dialog with its own
        // Check in, the second tap lands there.
        tap("Check in")
        tap("Check in")
        // The toast appears only after the backend answers, hence the pumping.
        pumpUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Checked in. 10 points added.", ShadowToast.getTextOfLatestToast())
        assertNotNull(backend.requests().lastOrNull { it.method == "POST" && it.path == "/checkin/s1" })
        // A successful check-in leaves no error dialog among the fragments.
        assertNull(fragments(main.supportFragmentManager).firstOrNull { it is YLCheckinErrorDialog })

        tap("Close")
        // Index 2 is Station store, whose check-in the backend refuses.
        main.findViewById<ViewPager>(R.id.shop_list).currentItem = 2
        shadowOf(getMainLooper()).idle()
        tap("5-6 Station Road")
        tap("Check in")
        tap("Check in")
        pumpUntil { fragments(main.supportFragmentManager).any { it is YLCheckinErrorDialog } }
        assertNotNull(backend.requests().lastOrNull { it.method == "POST" && it.path == "/checkin/s3" })
        // tap idles the looper after the click, so the dialog is already removed when the next
        // line checks.
        tap("OK")
        assertNull(fragments(main.supportFragmentManager).firstOrNull { it is YLCheckinErrorDialog })
    }
}
