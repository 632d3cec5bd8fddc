/*
 * Sends one coupon-detail screen view to four tracking calls in a fixed order: the Yappli tracker,
 * standard services and screen-name tracking under COUPON_DETAIL_BASIC, then screen-name-id
 * tracking. Each call to track sends all four again.
 */
package li.yapp.sdk.analytics

import android.app.Activity
import li.yapp.sdk.analytics.constants.AnalyticsScreen

internal class CouponDetailTracking(
    private val screenName: String,
    private val screenNameId: String,
    private val activity: Activity
) {
    fun track() {
        AnalyticsManager.sendScreenTrackingForYappli(
            screenName,
            screenNameId
        )
        AnalyticsManager.sendScreenTrackingForStandardServices(
            activity,
            AnalyticsScreen.COUPON_DETAIL_BASIC,
            null,
            screenNameId
        )
        AnalyticsManager.sendScreenTrackingForScreenName(activity, AnalyticsScreen.COUPON_DETAIL_BASIC, screenName)
        AnalyticsManager.sendScreenTrackingForScreenNameId(screenNameId, null)
    }
}
