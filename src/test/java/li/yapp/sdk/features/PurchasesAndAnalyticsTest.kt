/*
 * Tests screen-view posting to the backend, the AppsFlyer module lookup, the store links against
 * BillingStandIn purchases, a launch link gated by a paid product, and the device-id bootstrap.
 * The backend is created in a property initializer, so JUnit's new instance per test gives each
 * test its own backend. The @After method stops it and clears BillingStandIn, so purchases set in
 * one test never reach another. Some tests poll the backend's recorded requests with pumpUntil;
 * others read toasts, tab titles or fragments.
 */
package li.yapp.sdk.features

import android.view.ViewGroup
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.Purchase
import java.io.File
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.YLSplashActivity
import li.yapp.appsflyer.YLAppsFlyerModule
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.analytics.CouponDetailTracking
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.analytics.constants.AnalyticsScreen
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.features.legal.presentation.YLLegalFragment
import li.yapp.sdk.support.YLAppsFlyer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Screen views sent to the backend through the data hub, the device id bootstrap, and the store's
 * links on an unpaid device.
 */
@RunWith(RobolectricTestRunner::class)
class PurchasesAndAnalyticsTest {

    private val backend = startBackend()

    @After
    fun stop() {
        backend.stop()
        BillingStandIn.clear()
    }

    /**
     * Joins the bodies of every POST to /analytics/data into one string, so checks are substring
     * searches that ignore order. The screen data sits inside the body as an escaped JSON string,
     * hence the matches on \"screen_name\".
     */
    private fun sentScreens() = backend.requests().filter { it.method == "POST" && it.path == "/analytics/data" }.joinToString { it.body }

    @Test
    fun screenViewsAreSentToTheBackend() {
        val main = startMain()
        val tabs = main.findViewById<ViewGroup>(R.id.tab_bar)
        // Opening tab 2, then tab 1, must send both tracking ids, legal-1 and photo-1.
        tabs.getChildAt(2).performClick()
        tabs.getChildAt(1).performClick()
        pumpUntil { "legal-1" in sentScreens() && "photo-1" in sentScreens() }
        val sent = sentScreens()
        assertTrue(sent, "\\\"screen_name\\\":\\\"About\\\"" in sent && "\\\"screen_tracking_id\\\":\\\"photo-1\\\"" in sent)

        // A screen view by its id alone (the coupon detail's) goes under its id as its name too.
        CouponDetailTracking("Free coffee", "c1", main).track()
        pumpUntil { "\\\"screen_name\\\":\\\"c1\\\"" in sentScreens() }
        // For a screen sent by its id, the name and the tracking id are the same ("c1") and appear
        // next to each other in that order.
        assertTrue(sentScreens(), "\\\"screen_name\\\":\\\"c1\\\",\\\"screen_tracking_id\\\":\\\"c1\\\"" in sentScreens())
    }

    @Test
    fun appsFlyerModuleIsFoundByTheAppAndTakesScreenViewsWithoutAKey() {
        val main = startMain()
        // Sending a screen view must not fail, even though no AppsFlyer key is set.
        AnalyticsManager.sendScreenTrackingForScreenName(main, AnalyticsScreen.COUPON_DETAIL_BASIC, "Coupon")
        assertTrue(YLAppsFlyer.instance is YLAppsFlyerModule)
    }

    @Test
    fun storeLinksTellWhatTheUnpaidStoreAnswersAndARestoredSubscriptionOpensItsScreen() {
        val main = startMain()
        fun open(type: String, path: String): String? {
            // Resetting the toast first means a toast left over from an earlier open can't end the
            // wait.
            ShadowToast.reset()
            YLRouter.redirectToFakeEntry(main, "http://localhost:8080/store/$path", type)
            pumpUntil { ShadowToast.getTextOfLatestToast() != null }
            return ShadowToast.getTextOfLatestToast()
        }
        // With no purchases, a purchase and a subscription both end with the same failure toast.
        assertEquals("購入できませんでした", open(YLRouter.TYPE_PURCHASE, "purchase/stamp_pack"))
        assertEquals("購入できませんでした", open(YLRouter.TYPE_SUBSCRIBE, "subscribe/premium_monthly"))
        val redirect = "?redirect=http://localhost:8080/legal/1"
        // A restore with nothing bought shows a different toast and does not follow its redirect.
        assertEquals("購入履歴が見つかりませんでした", open(YLRouter.TYPE_RESTORE, "restore/premium_monthly$redirect"))

        // With the subscription in place, the same restore succeeds and follows its redirect to
        // /legal/1, which opens a YLLegalFragment in the visible tab.
        BillingStandIn.setPurchases(BillingClient.ProductType.SUBS, listOf(Purchase("""{"productId":"premium_monthly","purchaseToken":"t1"}""", "")))
        assertEquals("購入が完了しました", open(YLRouter.TYPE_RESTORE, "restore/premium_monthly$redirect"))
        val root = main.supportFragmentManager.fragments.filterIsInstance<YLRootFragment>().first { it.isVisible }
        pumpUntil { root.childFragmentManager.fragments.any { it is YLLegalFragment } }
        assertTrue(root.childFragmentManager.fragments.any { it is YLLegalFragment })
    }

    @Test
    fun aPaidLaunchLinkOpensOnlyOnceItsProductIsBought() {
        // This test uses its own backend over the paid-link stubs, so the one started by the
        // initializer is stopped first.
        backend.stop()
        val paid = startBackend(File("../stubs/backend/paid-link"))
        try {
            fun shownTitle(main: YLMainActivity): String {
                // The title is empty until the first screen is set up, so the test waits for it to
                // be non-empty.
                pumpUntil { main.findViewById<TextView>(R.id.navigation_title).text.isNotEmpty() }
                return main.findViewById<TextView>(R.id.navigation_title).text.toString()
            }
            // Nothing is paid for: the Premium tab (the SKU's paid link) is closed, the app starts on Home.
            val unpaid = startApp()
            assertEquals("Home", shownTitle(unpaid))
            // The Premium tab is left out of the tab bar, not just skipped at start.
            assertEquals(listOf("Home", "Photos", "About"), unpaid.tabBar!!.items.map { it.title })

            // An in-app purchase of premium_unlock makes the next start open the Premium tab and
            // its guide.
            BillingStandIn.setPurchases(BillingClient.ProductType.INAPP, listOf(Purchase("""{"productId":"premium_unlock","purchaseToken":"t2"}""", "")))
            val bought = startApp()
            assertEquals("Premium", shownTitle(bought))
            val root = bought.supportFragmentManager.fragments.filterIsInstance<YLRootFragment>().first { it.isVisible }
            pumpUntil { root.view?.let { find(it, "Premium guide") } != null }
            assertTrue(root.view?.let { find(it, "Premium guide") } != null)
        } finally {
            paid.stop()
        }
    }

    @Test
    fun bootstrapWaitsForKarteAndThenSendsTheDeviceIdsOnceKept() {
        // This build sets no KARTE key: the start activates without asking for the device's ids.
        Robolectric.buildActivity(YLSplashActivity::class.java).setup()
        // Waits until the splash screen starts its next activity, by which time any bootstrap
        // request would have been made.
        pumpUntil { shadowOf(application).nextStartedActivity != null }
        assertFalse(backend.requests().toString(), backend.requests().any { it.path == "/bigbang" })

        // Runs the bootstrap use case directly, outside the splash screen.
        val useCase = application.component.bigBangUseCaseProvider.get()
        assertTrue(runBlocking { useCase.explosion() }.isSuccess)
        val manager = YLDefaultManager.getInstance(application)
        val asked = backend.requests().single { it.path == "/bigbang" }.headers
        // /bigbang carries exactly the SKU, the udid and getUUID(false) from YLDefaultManager, and
        // no other headers.
        assertEquals(mapOf("X-sku" to "demo", "X-udid" to manager.udid, "X-uuid" to manager.getUUID(false)), asked)
        assertEquals(mapOf("X-adid" to "adid-0001"), backend.requests().single { it.path == "/bootstrap" }.headers)

        // The ADID is kept: a second run asks only for the partner ids.
        assertTrue(runBlocking { useCase.explosion() }.isSuccess)
        // The second run does not call /bigbang again, but it does call /bootstrap again, bringing
        // its count to 2.
        assertEquals(1, backend.requests().count { it.path == "/bigbang" })
        assertEquals(2, backend.requests().count { it.path == "/bootstrap" })
    }
}
