/*
 * Exposes an optional module through one lazily made instance. The first read of instance loads
 * the named class by reflection and calls its no-argument constructor; later reads return that
 * same result. Callers check instance for null, call setup before sending events, and call dispose
 * to undo it.
 */
package li.yapp.sdk.support

import android.app.Application
import android.content.Context

/**
 * The app's AppsFlyer integration. Its implementation (li.yapp.appsflyer.YLAppsFlyerModule) is an
 * optional part of the app, found by its class name.
 */
abstract class YLAppsFlyer {

    companion object {
        /**
         * Must match the implementation's fully qualified name exactly; any other name leaves
         * instance null.
         */
        private const val MODULE_CLASS_NAME = "li.yapp.appsflyer.YLAppsFlyerModule"

        /** The AppsFlyer module, or null when the app has none. */
        @JvmStatic
        val instance: YLAppsFlyer? by lazy {
            try {
                // Only ClassNotFoundException becomes null. A class without a no-argument
                // constructor, or one that does not extend YLAppsFlyer, throws here.
                Class.forName(MODULE_CLASS_NAME).getDeclaredConstructor().newInstance() as YLAppsFlyer
            } catch (e: ClassNotFoundException) {
                null
            }
        }
    }

    /** Starts AppsFlyer for [application]. */
    abstract fun setup(application: Application)

    /** Undoes what [setup] registered. */
    abstract fun dispose(application: Application)

    /** An event: its category, action, label and value. */
    abstract fun sendEvent(context: Context, category: String, action: String, label: String, value: String)

    /** A purchase: its revenue, content id, currency and description, each when known. */
    abstract fun sendPurchaseEvent(context: Context, revenue: String?, contentId: String?, currency: String?, description: String?)

    /** A screen view by its name. */
    abstract fun sendScreenEvent(context: Context, screenName: String)

    /** An event that a web page asks for through an `appsflyerevent://` link. */
    abstract fun sendWebViewEvent(context: Context, url: String?)
}
