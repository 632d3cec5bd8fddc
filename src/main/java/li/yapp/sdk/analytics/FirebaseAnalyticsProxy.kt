/*
 * Wraps Firebase Analytics. At construction it either links the user ID to the external member ID
 * or clears it, depending on a boolean resource. sendEvent and sendScreenTracking cut their text
 * to 100 characters, pack it into a Bundle and log it. The primary constructor takes an injected
 * instance; the secondary one uses the default.
 */
package li.yapp.sdk.analytics

import android.content.res.Resources
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import li.yapp.sdk.R
import li.yapp.sdk.analytics.constants.AnalyticsScreen
import li.yapp.sdk.config.YLDefaultManager

internal class FirebaseAnalyticsProxy(resources: Resources, defaultManager: YLDefaultManager, private val firebaseAnalytics: FirebaseAnalytics) {

    constructor(resources: Resources, defaultManager: YLDefaultManager) : this(resources, defaultManager, Firebase.analytics)

    companion object

    data class ExtendedEventParameter (
        val notificationId: String?
    )

    init {
        /**
         * When enabled, the ID is set now and a listener then follows every later ExternalMemberId
         * update, including null values.
         */
        if (resources.getBoolean(R.bool.ga4_send_user_id_enabled)) {
            firebaseAnalytics.setUserId(defaultManager.getExternalMemberId())
            defaultManager.valueUpdateListeners.add(object : YLDefaultManager.ValueUpdateListener {
                override fun onValueUpdate(item: YLDefaultManager.Item, value: String?) {
                    if (item == YLDefaultManager.Item.ExternalMemberId) {
                        firebaseAnalytics.setUserId(value)
                    }
                }
            })
        } else {
            // Passing null clears any user ID left over from an earlier session.
            firebaseAnalytics.setUserId(null)
        }
    }

    fun sendEvent(screen: AnalyticsScreen, category: String, action: String, label: String?, value: Long?, extendedEventParameter: ExtendedEventParameter?) {
        // take keeps at most the first 100 characters; a 150-character category is sent as its
        // first 100, and shorter strings are unchanged.
        val filteredCategory = category.take(100)
        val filteredAction = action.take(100)
        val filteredLabel = label?.take(100)
        val params = Bundle().apply {
                putString("event_category", filteredCategory)
                putString("event_action", filteredAction)
                // A null label or value becomes an empty string, so all four keys are always
                // present; a value of 42 is sent as "42".
                putString("event_label", filteredLabel ?: "")
                putString("event_value", value?.toString() ?: "")
        }

        extendedEventParameter?.apply {
            notificationId?.let {
                // The key is added only for a non-null, non-empty ID.
                if (it.isNotEmpty()) params.putString("notification_id", it)
            }
        }

        // Every event uses the single name "event" and is told apart only by its parameters.
        firebaseAnalytics.logEvent("event", params)
    }

    fun sendScreenTracking(screen: AnalyticsScreen, screenName: String, screenNameId: String) {
        val filteredScreenName = screenName.take(100)
        val filteredScreenNameId = screenNameId.take(100)
        val params = Bundle().apply {
            putString("screen_name", filteredScreenName)
            putString("screen_name_id", filteredScreenNameId)
        }
        // Logged as the standard screen_view event with one extra screen_name_id key.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }
}
