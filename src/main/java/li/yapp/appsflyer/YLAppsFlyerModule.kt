package li.yapp.appsflyer

import android.app.Application
import android.content.Context
import androidx.core.net.toUri
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.support.YLAppsFlyer
import org.json.JSONObject

/**
 * [YLAppsFlyer]の実装モジュール
 */
class YLAppsFlyerModule : YLAppsFlyer() {

    /**
     * All four callbacks are empty, so conversion and attribution results are received but not
     * acted on.
     */
    val conversionListener: AppsFlyerConversionListener = object : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        }

        override fun onConversionDataFail(errorMessage: String?) {
        }

        override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
        }

        override fun onAttributionFailure(errorMessage: String?) {
        }
    }

    /**
     * Registered in setup and removed in dispose; only ExternalMemberId changes reach AppsFlyer,
     * and every other item is ignored.
     */
    val valueUpdateListener: YLDefaultManager.ValueUpdateListener = object : YLDefaultManager.ValueUpdateListener {
        override fun onValueUpdate(item: YLDefaultManager.Item, value: String?) {
            when (item) {
                YLDefaultManager.Item.ExternalMemberId -> {
                    AppsFlyerLib.getInstance().setCustomerUserId(value)
                }
                else -> {}
            }
        }

    }

    override fun setup(application: Application) {
        val devKey = application.getString(R.string.appsflyer_dev_key)
        // An empty dev key leaves the SDK uninitialised and the update listener unregistered.
        if (devKey.isEmpty()) {
            return
        }

        val appsflyer = AppsFlyerLib.getInstance()
        appsflyer.init(devKey, conversionListener, application)

        val manager = YLDefaultManager.getInstance(application)
        // Set between init and start; later changes arrive through valueUpdateListener.
        appsflyer.setCustomerUserId(manager.externalMemberId)
        appsflyer.start(application)

        manager.valueUpdateListeners.add(valueUpdateListener)
    }

    override fun dispose(application: Application) {
        YLDefaultManager.getInstance(application).valueUpdateListeners.remove(valueUpdateListener)
    }

    /**
     * Maps the four generic tracking fields onto a single custom event named yl_event with fixed
     * parameter keys.
     */
    override fun sendEvent(context: Context, category: String, action: String, label: String, value: String) {
        AppsFlyerLib.getInstance().logEvent(
            context,
            "yl_event",
            mapOf(
                "yl_event_category" to category,
                "yl_event_action" to action,
                "yl_event_label" to label,
                "yl_event_value" to value
            )
        )
    }

    override fun sendPurchaseEvent(context: Context, revenue: String?, contentId: String?, currency: String?, description: String?) {
        // Null arguments are left out rather than sent; for example, passing only revenue "100"
        // and currency "JPY" logs a standard purchase with a two-entry map.
        mutableMapOf<String, Any>().also { eventValue ->
            revenue?.let { eventValue[AFInAppEventParameterName.REVENUE] = it }
            contentId?.let { eventValue[AFInAppEventParameterName.CONTENT_ID] = it }
            currency?.let { eventValue[AFInAppEventParameterName.CURRENCY] = it }
            description?.let { eventValue[AFInAppEventParameterName.DESCRIPTION] = it }
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.PURCHASE, eventValue)
        }
    }

    override fun sendScreenEvent(context: Context, screenName: String) {
        AppsFlyerLib.getInstance().logEvent(
            context,
            "yl_screen_view",
            mapOf(
                "yl_screen_name" to screenName
            )
        )
    }

    override fun sendWebViewEvent(context: Context, url: String?) {
        if (url.isNullOrEmpty() || !url.startsWith(prefix = "appsflyerevent://", ignoreCase = true)) {
            return
        }

        url.toUri().let { uri ->
            val name: String = uri.getQueryParameter("eventName") ?: return
            // eventValue is a JSON object whose entries become the event values
            val value = uri.getQueryParameter("eventValue")?.let { jsonStr ->
                try {
                    JSONObject(jsonStr).let { json ->
                        mutableMapOf<String, Any>().run {
                            // Values keep the types JSONObject returns, so nested objects and
                            // arrays are passed as JSONObject or JSONArray.
                            json.keys().forEach { key ->
                                put(key, json[key])
                            }
                            toMap()
                        }
                    }
                } catch (e: Exception) {
                    // Malformed JSON drops the whole event instead of logging it without values.
                    return
                }
            } ?: emptyMap()

            // When eventValue is absent, the event is sent with an empty map.
            AppsFlyerLib.getInstance().logEvent(context, name, value)
        }
    }
}
