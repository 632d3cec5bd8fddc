/*
 * Maps a link's type to the screen that shows it, and carries out the links that open no screen.
 * fragmentFor builds a screen for an entry's first link from the screens table.
 * redirectToFakeEntry resolves a link's type through the activity acting as RedirectHost, then
 * logs out, runs a store action, or hands the host a one-link entry to open. The host decides what
 * an untyped link is and how an entry is shown; the router keeps no state beyond its fixed table.
 */
package li.yapp.sdk.config

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import li.yapp.sdk.YLSplashActivity
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.atom.presentation.view.AtomFragment
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeVerticalFragment
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectListFragment
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailFragment
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment
import li.yapp.sdk.features.freelayout.view.YLBioFragment
import li.yapp.sdk.features.healthcare.presentation.view.HealthConnectFragment
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment
import li.yapp.sdk.features.legal.presentation.YLLegalFragment
import li.yapp.sdk.features.news.presentation.view.YLPrSearchFragment
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationFragment
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment
import li.yapp.sdk.features.point1.presentation.view.YLMypageTwoViewFragment
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLLink

/**
 * Which screen a link of the app opens, by the link's type.
 */
class YLRouter {
    /**
     * Everything lives in the companion, so callers use the router without an instance; the
     * screens table is fixed once built.
     */
    companion object {
        /** The screens that a link type opens. */
        private val screens: Map<String, Class<out Fragment>> = mapOf(
            "application/vnd.app.legal+json" to YLLegalFragment::class.java,
            "application/vnd.app.photo+json" to YLPhotoFragment::class.java,
            "application/vnd.app.atom+json" to AtomFragment::class.java,
            "application/vnd.app.notification+json" to YLNotificationFragment::class.java,
            "application/vnd.app.form2+json" to Form2Fragment::class.java,
            // A photo of an album: its link is the image itself.
            "image/jpeg" to YLPhotoDetailFragment::class.java,
            "image/png" to YLPhotoDetailFragment::class.java,
            // The slideshow: its link is the settings whose feed it shows.
            "application/vnd.app.home+json" to YLHomeVerticalFragment::class.java,
            "application/vnd.app.scrollmenu+json" to YLScrollMenuFragment::class.java,
            // E-books: the shelf, and a book's detail (its link is book/{bookId}?sku=...).
            "application/vnd.app.book+json" to YLBookFragment::class.java,
            "application/vnd.app.book-detail+json" to YLBookDetailFragment::class.java,
            // The shop's product list; the link's fifth path segment is the shop's tab id.
            "application/vnd.app.ecconnect+json" to YLEcConnectListFragment::class.java,
            // A web page, in a web view tab.
            "text/html" to TabWebViewFragment::class.java,
            "application/vnd.app.coupon+json" to YLCouponFragment::class.java,
            YLCouponFragment.TYPE_DETAIL to YLCouponDetailFragment::class.java,
            // A catalog's product list, and a product's detail (its link is the product's).
            "application/vnd.app.catalog+json" to YLProductFragment::class.java,
            "application/vnd.app.catalog-detail+json" to YLProductDetailFragment::class.java,
            // A free layout page, and the news that its search bar finds.
            "application/vnd.app.bio+json" to YLBioFragment::class.java,
            YLPrSearchFragment.TYPE to YLPrSearchFragment::class.java,
            // My page (its link is mypage/{cacheId}).
            "application/vnd.app.mypage+json" to YLMypageTwoViewFragment::class.java,
            // A video feed: its videos, each played full screen.
            "application/vnd.app.video+json" to YLVideoFragment::class.java,
            // Health care: its link is the screen's layout, whose address the screen takes as its id.
            "application/vnd.app.healthcare+json" to HealthConnectFragment::class.java,
            // The shop locator: the shops of its feed on a map and as cards.
            "application/vnd.app.shop+json" to YLShopFragment::class.java,
            "application/vnd.app.pointcard+json" to YLPointCardFragment::class.java,
        )

        /** The type of the barcode reader's link: it opens in a screen of its own, which answers a link. */
        const val TYPE_BARCODE_READER = "application/vnd.app.barcode+json"

        /** The type of an AR link: the AR screen, which may answer a link to open. */
        const val TYPE_AR = "application/vnd.app.ar+json"

        /** The type of a link that logs the member out instead of opening a screen. */
        const val TYPE_LOGOUT = "application/vnd.app.logout"

        /**
         * The types of the store's links: buy, subscribe to or restore the product that the link's
         * last path segment names; a subscription or restore then opens the link's `redirect`.
         */
        const val TYPE_PURCHASE = "application/vnd.app.purchase"
        const val TYPE_SUBSCRIBE = "application/vnd.app.subscribe"
        const val TYPE_RESTORE = "application/vnd.app.restore"

        /** Whether the app has a screen for links of this type. */
        fun canOpen(link: YLLink): Boolean = screens.containsKey(link.type)

        /** The screen for the entry's first link, opened on the entry; null for an unknown type. */
        fun fragmentFor(entry: YLEntry): Fragment? {
            // Only the first link counts: an entry with no links, or whose first link's type is
            // not in screens, gets no screen.
            val link = entry.link.firstOrNull() ?: return null
            val screen = screens[link.type] ?: return null
            // Each screen class is built through its no-argument constructor by reflection, so a
            // class added to screens must have one or this throws.
            return screen.getDeclaredConstructor().newInstance().apply {
                // The screen gets the entry's own arguments plus its first link as Gson JSON under
                // the key link.
                arguments = YLBaseFragment.argumentsFor(entry).apply { putString("link", YLGsonUtil.gson().toJson(link)) }
                // requireArguments cannot fail here, as arguments were set just above; only the
                // health care screen also gets the link's href under TAB_BAR_ID.
                if (this is HealthConnectFragment) requireArguments().putString(HealthConnectFragment.TAB_BAR_ID, link.href)
            }
        }

        /**
         * Opens the link on the main screen's current tab, as if an entry of it had been tapped; a
         * link without [type] has the type that the main screen knows for it. A logout link logs the
         * member out.
         */
        fun redirectToFakeEntry(activity: Activity, url: String, type: String? = null): Router.RedirectResult {
            // Only a RedirectHost can open links; any other activity gets an Error result and
            // nothing else happens.
            val host = activity as? RedirectHost ?: return Router.RedirectResult.Error("This screen cannot open links")
            // An empty type counts as absent: with an empty type the host's typeOf decides, just
            // as with null.
            val linkType = type?.ifEmpty { null } ?: host.typeOf(url)
            // A logout link from an activity that is not a LifecycleOwner is not handled here and
            // falls through to openEntry like any other link.
            if (linkType == TYPE_LOGOUT && activity is LifecycleOwner) {
                val manager = EntryPointAccessors.fromApplication(activity, ApplicationEntryPoint::class.java).authenticationManager()
                // The logout runs in the activity's lifecycle scope, so it is cancelled if the
                // activity is destroyed first; its result goes to LogoutResultHandler.
                activity.lifecycleScope.launch { LogoutResultHandler(activity)(manager.logout()) }
                // Success means the logout was started, not that it finished.
                return Router.RedirectResult.Success
            }
            // The three store types need a FragmentActivity; from any other activity they too fall
            // through to openEntry.
            if (linkType in listOf(TYPE_PURCHASE, TYPE_SUBSCRIBE, TYPE_RESTORE) && activity is FragmentActivity) {
                val manager = EntryPointAccessors.fromApplication(activity, ApplicationEntryPoint::class.java).billingManager()
                val uri = Uri.parse(url)
                // The product is the last path segment: a link whose path ends in gold acts on the
                // product gold.
                val productId = uri.lastPathSegment.orEmpty()
                // The redirect config is built for all three types, though only subscribe and
                // restore take it; its entry's href is the link's redirect parameter, typed by the
                // host.
                val config = YLRedirectConfig.from(activity)
                    .fakeEntry(YLLink().apply { href = uri.getQueryParameter("redirect").orEmpty(); this.type = host.typeOf(href) }).build()
                // As with logout, the store flow runs in the lifecycle scope and Success is
                // returned before it ends.
                activity.lifecycleScope.launch {
                    when (linkType) {
                        TYPE_PURCHASE -> InAppPurchaseAction(activity, manager, productId).run()
                        TYPE_SUBSCRIBE -> SubscribeActivityAction(activity, manager, productId, config).run()
                        else -> RestoreActivityAction(activity, manager, productId, config).run()
                    }
                }
                return Router.RedirectResult.Success
            }
            // Any other link becomes a one-link entry with the resolved type, and the host's
            // result is returned as it stands.
            return host.openEntry(YLEntry().apply { link = listOf(YLLink().apply { href = url; this.type = linkType }) })
        }

        /** Starts the app again from its splash, in a new task; the current task ends. */
        fun restartApp(context: Context) {
            // makeRestartActivityTask clears the task and starts the splash as its root;
            // finishAffinity runs only when the context is an activity.
            context.startActivity(Intent.makeRestartActivityTask(ComponentName(context, YLSplashActivity::class.java)))
            (context as? Activity)?.finishAffinity()
        }
    }

    /** A screen that opens entries in itself, as the main screen does on its current tab. */
    interface RedirectHost {
        /**
         * Gives the type for a link that came without one; it also types the redirect that follows
         * a store action.
         */
        fun typeOf(url: String): String
        /**
         * Shows the entry as a tapped entry of the current tab would be shown, and reports the
         * outcome.
         */
        fun openEntry(entry: YLEntry): Router.RedirectResult
    }
}
