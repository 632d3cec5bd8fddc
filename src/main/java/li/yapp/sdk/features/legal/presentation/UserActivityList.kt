/*
 * Sends an analytics event for an outbound link tap, then opens the link with an ACTION_VIEW
 * intent.
 */
package li.yapp.sdk.features.legal.presentation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import li.yapp.sdk.analytics.AnalyticsManager

/**
 * The user's taps on links that leave the app: each is recorded, then the link opens in the
 * browser.
 */
object UserActivityList {
    private const val TAG = "UserActivityList"

    /** Records the tap on [link] and opens it; without an activity nothing happens. */
    fun trackLinkClick(link: YappliLink, activity: Activity?) {
        // A null activity returns before the event is sent, so nothing is recorded either.
        activity ?: return
        AnalyticsManager.sendEventForLinkClick(activity, link.url)
        // The event is sent before the start, so it is recorded even when no app can open the
        // link; that case is only logged as a warning.
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.url)))
        } catch (e: ActivityNotFoundException) {
            Log.w(TAG, "No browser for " + link.url, e)
        }
    }
}
