/*
 * Drives the shop tab of the main screen under Robolectric against StandInBackend, which serves
 * the shop data on port 8080. The backend is started fresh before each test and stopped after it.
 * Tests open the main screen, wait on the list adapter's current items, and check both the views
 * and the requests or favourites that the backend recorded. Search and filter screens are built by
 * hand from the intent the shop started, and their results go back to the shop through
 * receiveResult. Two tests read the events logged to FirebaseAnalytics to check which screen views
 * and actions reach it.
 */
package li.yapp.sdk.features

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.StandInBackend
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import kotlinx.coroutines.runBlocking
import li.yapp.YappliApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectFreeWordSearchActivity
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectSearchActivity
import li.yapp.sdk.features.ecconnect.presentation.view.adapter.YLEcConnectListAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The shop tab (stubs/backend/shop): product list, paging, favourites, search and filter. */
@RunWith(RobolectricTestRunner::class)
class EcConnectShopTest {

    /**
     * Read on each access, because Robolectric makes a new application for each test.
     */
    private val application get() = RuntimeEnvironment.getApplication() as YappliApplication
    private lateinit var backend: StandInBackend
    /**
     * Set by openShop; the detail test recreates the screen through it.
     */
    private lateinit var controller: ActivityController<YLMainActivity>

    @Before
    fun startBackend() {
        // A new backend for each test, so every test sees only its own requests and favourites.
        backend = StandInBackend().also { it.start(8080, File("../stubs/backend/shop"), File("../stubs/backend/data")) }
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /**
     * By default this runs 400 rounds of 25 ms, about 10 seconds. It returns quietly on timeout,
     * so the assertion that follows reports any failure.
     */
    private fun pumpUntil(rounds: Int = 400, done: () -> Boolean) {
        repeat(rounds) {
            shadowOf(getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun openShop(): YLMainActivity {
        runBlocking { application.component.tabBarSettingsRepositoryProvider.get().load() }
        controller = Robolectric.buildActivity(YLMainActivity::class.java).setup()
        val activity = controller.get()
        // Waits for the first page of products, so each test starts with a filled list.
        pumpUntil { names(activity).isNotEmpty() }
        return activity
    }

    private fun list(activity: YLMainActivity) = activity.findViewById<RecyclerView>(R.id.ec_connect_list)

    /**
     * Empty while the list or its adapter is not there yet, so pumpUntil can keep polling it.
     */
    private fun names(activity: YLMainActivity): List<String> =
        (list(activity)?.adapter as? YLEcConnectListAdapter)?.currentList?.map { it.name }.orEmpty()

    @Test
    fun listPagesOnScrollAndFavouritesReachTheBackend() {
        val activity = openShop()
        // The first page holds 10 of the 13 products.
        assertEquals(10, names(activity).size)
        assertEquals("13 items", activity.findViewById<TextView>(R.id.ec_connect_count).text.toString())

        // Scrolling far past the end makes the list ask for page 2.
        list(activity).scrollBy(0, 10_000)
        pumpUntil { names(activity).size == 13 }
        // Index 10 is the first item of page 2.
        assertEquals(listOf("Linen shirt", "Chino pants"), names(activity).let { listOf(it[0], it[10]) })
        assertTrue(backend.requests().any { it.query == "sort=new&page=2" })

        list(activity).scrollToPosition(0)
        // Idling lets the list lay out its first row again before that row is clicked.
        shadowOf(getMainLooper()).idle()
        list(activity).getChildAt(0).findViewById<CheckBox>(R.id.favorite).performClick()
        pumpUntil { (list(activity).adapter as YLEcConnectListAdapter).currentList[0].isFavorite }
        // The backend keeps favourites as JSON keyed by product id.
        assertEquals("{\"ec-p1\":true}", backend.favoritesJson())
    }

    @Test
    fun whileTheBackendIsDownAFavouriteIsPutBackOnceAndTheNextPageLoadsOnceItIsBack() {
        val activity = openShop()
        // Kept so the backend can be restarted on the same data.
        val shopData = arrayOf(File("../stubs/backend/shop"), File("../stubs/backend/data"))
        // The backend goes down after the list has loaded.
        backend.stop()
        val box = list(activity).getChildAt(0).findViewById<CheckBox>(R.id.favorite)
        box.performClick()
        // With the call failing, the box ends up unchecked again.
        pumpUntil { !box.isChecked }
        backend.start(8080, *shopData)
        // A condition that is never true makes pumpUntil just run 40 rounds, about a second, so
        // any retry has time to happen.
        pumpUntil(40) { false }
        // The box put back sends no favourite of its own.
        assertTrue(backend.requests().toString(), backend.requests().none { it.path.contains("favorite/") })
        assertEquals("{}", backend.favoritesJson())

        backend.stop()
        // This scroll happens while the backend is down, so page 2 can't load.
        list(activity).scrollBy(0, 10_000)
        pumpUntil(40) { false }
        backend.start(8080, *shopData)
        // Scrolling back and then forward again makes the list ask for page 2 once more, now that
        // the backend answers.
        list(activity).scrollBy(0, -100)
        list(activity).scrollBy(0, 10_000)
        pumpUntil { names(activity).size == 13 }
        assertEquals(13, names(activity).size)
        assertTrue(backend.requests().any { it.query == "sort=new&page=2" })
    }

    /** Taps the list's search field and opens the search screen that it starts. */
    private fun openSearch(shop: YLMainActivity): Pair<Intent, YLEcConnectFreeWordSearchActivity> {
        shop.findViewById<View>(R.id.ec_connect_search).performClick()
        // The search screen is built by hand from the intent that the shop started.
        val intent = shadowOf(application).nextStartedActivity
        assertEquals(YLEcConnectFreeWordSearchActivity::class.java.name, intent.component?.className)
        val search = Robolectric.buildActivity(YLEcConnectFreeWordSearchActivity::class.java, intent).setup().get()
        shadowOf(getMainLooper()).idle()
        return intent to search
    }

    /** Searches [word] on the search screen and hands its answer back to the list. */
    private fun search(shop: YLMainActivity, word: String): YLEcConnectFreeWordSearchActivity {
        val (intent, search) = openSearch(shop)
        search.findViewById<EditText>(R.id.search_text).setText(word)
        search.findViewById<View>(R.id.search_button).performClick()
        pumpUntil { search.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        // Robolectric does not deliver results between activities, so the search's result is
        // handed to the shop here.
        shadowOf(shop).receiveResult(intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        return search
    }

    private fun historyTexts(search: YLEcConnectFreeWordSearchActivity): List<String> {
        val list = search.findViewById<RecyclerView>(R.id.history_list)
        // Waits for the history rows to be laid out.
        pumpUntil { list.childCount > 0 }
        return (0 until list.childCount).map { (list.getChildAt(it).findViewById<TextView>(R.id.history)).text.toString() }
    }

    @Test
    fun aSearchedWordIsSearchedKeptInTheHistoryAndClearable() {
        val shop = openShop()
        search(shop, "shirt")
        pumpUntil { names(shop).size == 2 }
        assertEquals(listOf("Linen shirt", "Oxford shirt"), names(shop))
        assertEquals("shirt", shop.findViewById<TextView>(R.id.ec_connect_search).text.toString())
        // The keyword comes before sort and page in the query.
        assertTrue(backend.requests().any { it.query == "keyword=shirt&sort=new&page=1" })

        search(shop, "unicorn")
        // A word with no match leaves the list empty and shows the empty view.
        pumpUntil { names(shop).isEmpty() }
        assertTrue(shop.findViewById<View>(R.id.ec_connect_empty).isShown)

        val (_, again) = openSearch(shop)
        // The most recent word comes first.
        assertEquals(listOf("unicorn", "shirt"), historyTexts(again))
        again.findViewById<View>(R.id.clear_history).performClick()
        pumpUntil { again.findViewById<RecyclerView>(R.id.history_list).childCount == 0 }
        assertEquals(0, again.findViewById<RecyclerView>(R.id.history_list).childCount)
    }

    private fun <T : View> find(view: View, type: Class<T>, text: String): T? = when {
        // Every type searched for here extends TextView, so the cast holds once isInstance passes.
        type.isInstance(view) && (view as TextView).text.toString() == text -> type.cast(view)
        // Searches depth-first, so the first match in child order wins.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type, text) }
        else -> null
    }

    /** Opens the filter screen, lets [choose] set it, applies it and hands the answer to the list. */
    private fun filter(shop: YLMainActivity, choose: (View) -> Unit) {
        shop.findViewById<View>(R.id.ec_connect_filter).performClick()
        val intent = shadowOf(application).nextStartedActivity
        assertEquals(YLEcConnectSearchActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(YLEcConnectSearchActivity::class.java, intent).setup().get()
        val root = screen.window.decorView
        // choose works on the filter screen's views before Apply is pressed.
        choose(root)
        find(root, Button::class.java, "Apply")!!.performClick()
        shadowOf(shop).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    @Test
    fun theFilterScreenSortsAndFilters() {
        val shop = openShop()
        // Waits until the filter button is enabled before clicking it.
        pumpUntil { shop.findViewById<View>(R.id.ec_connect_filter).isEnabled }
        filter(shop) { find(it, RadioButton::class.java, "Price: low to high")!!.performClick() }
        pumpUntil { names(shop).firstOrNull() == "Cotton socks" }
        assertEquals(listOf("Cotton socks", "Canvas tote"), names(shop).take(2))
        assertTrue(backend.requests().any { it.query == "sort=price_asc&page=1" })

        filter(shop) {
            // The filter screen reopens with the sort that was chosen before.
            assertTrue(find(it, RadioButton::class.java, "Price: low to high")!!.isChecked)
            find(it, Switch::class.java, "On sale")!!.performClick()
        }
        pumpUntil { names(shop).size == 2 }
        assertEquals(listOf("Wool scarf", "Knit cap"), names(shop))
        // The sale flag joins the kept sort in the next query.
        assertTrue(backend.requests().any { it.query == "sale=1&sort=price_asc&page=1" })
    }

    private fun shownTexts(view: View): List<String> = when {
        // Hidden views and all their children are skipped, so the text of a closed sheet drops
        // out.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aProductOpensItsDetailAndItsDescriptionSheet() {
        val shop = openShop()
        list(shop).getChildAt(0).performClick()
        val root = shop.window.decorView
        // Waits for both the price and an enabled Description button before going on.
        pumpUntil { "¥4,900" in shownTexts(root) && find(root, Button::class.java, "Description")?.isEnabled == true }
        assertTrue(shownTexts(root).toString(), "Linen shirt" in shownTexts(root))
        find(root, Button::class.java, "Description")!!.performClick()
        val description = "Linen shirt, made to last. Machine washable; ships in two days."
        pumpUntil { description in shownTexts(root) }
        assertTrue(description in shownTexts(root))
        // The system makes the screen again (a rotation): the sheet shows the same text.
        val again = controller.recreate().get().window.decorView
        pumpUntil { description in shownTexts(again) }
        assertTrue(shownTexts(again).toString(), description in shownTexts(again))
        find(again, Button::class.java, "Close")!!.performClick()
        pumpUntil { description !in shownTexts(again) }
        assertTrue(shownTexts(again).toString(), description !in shownTexts(again) && "¥4,900" in shownTexts(again))
        assertTrue(backend.requests().any { it.path == "/ecconnect/shop1/detail/p1" })
    }

    @Test
    fun theListAndDetailScreenViewsReachFirebase() {
        // Clears events left from earlier, so only this test's screen views are counted.
        val events = FirebaseAnalytics.getInstance(application).loggedEvents.apply { clear() }
        // Each logged event is a name and a Bundle, and screen_name_id names the screen.
        fun screenIds() = events.filter { it.first == FirebaseAnalytics.Event.SCREEN_VIEW }.map { it.second.getString("screen_name_id") }
        val shop = openShop()
        list(shop).getChildAt(0).performClick()
        pumpUntil { "shop1-p1" in screenIds() }
        // The list's id comes first, then the detail's, which joins the shop id and the product
        // id.
        assertEquals(listOf("shop1", "shop1-p1"), screenIds())
    }

    @Test
    fun theDetailsImageColourSizeAndCartActionsAndTheListsCartReachFirebase() {
        val events = FirebaseAnalytics.getInstance(application).loggedEvents.apply { clear() }
        // Reads each custom event as its category followed by its label.
        fun sent() = events.filter { it.first == "event" }.map { it.second.run { "${getString("event_category")} ${getString("event_label")}" } }
        val shop = openShop()
        list(shop).getChildAt(0).performClick()
        val root = shop.window.decorView
        // The colour options appear once the detail has loaded.
        pumpUntil { find(root, RadioButton::class.java, "Navy") != null }
        val pager = root.findViewById<ViewPager>(R.id.image_pager)
        find(root, Button::class.java, "Next")!!.performClick()
        shadowOf(getMainLooper()).idle()
        // Next moves the image pager on to the second image.
        assertEquals(1, pager.currentItem)
        val image = ArrayList<View>().also { root.findViewsWithText(it, "Image 2", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()
        image.performClick()
        shadowOf(getMainLooper()).idle()
        // The detail is the only child fragment under the main screen's fragments.
        val detail = shop.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.single()
        // The photo viewer opens at the tapped image, index 1.
        assertEquals(1, detail.childFragmentManager.fragments.single().view!!.findViewById<ViewPager>(R.id.photo_pager).currentItem)
        find(root, RadioButton::class.java, "Navy")!!.performClick()
        find(root, RadioButton::class.java, "M")!!.performClick()
        find(root, Button::class.java, "Add to cart")!!.performClick()
        // Add to cart opens the cart URL in a new activity.
        assertEquals("http://localhost:8080/cart", shadowOf(application).nextStartedActivity.dataString)

        // Going back to the list brings the cart button into view.
        detail.parentFragmentManager.popBackStack()
        pumpUntil { shop.findViewById<View>(R.id.ec_connect_cart) != null }
        shop.findViewById<View>(R.id.ec_connect_cart).performClick()
        val market = "http://localhost:8080/images/photo/1/market.png"
        // The events come in order. The first is labelled with the market image URL, then come the
        // colour and the size, then the cart add as id/colour/size, and last the list's cart
        // button with the cart URL.
        assertEquals(listOf("shop1-p1 $market", "shop1-p1 Navy", "shop1-p1 M", "shop1-p1 p1/Navy/M", "shop1 http://localhost:8080/cart"), sent())
    }
}
