/*
 * Opening a link is handed to YLRouter.redirectToFakeEntry with the URI as a string, and the
 * outcome comes back as a RedirectResult.
 */
package li.yapp.sdk.core.presentation

import android.app.Activity
import android.net.Uri
import com.google.gson.Gson
import li.yapp.sdk.config.YLRouter

/**
 * Opens the screen that a link of the app stands for.
 */
class Router(private val gson: Gson) {

    /** Opens [uri], of the link type [type], on the activity's current tab. */
    fun redirect(activity: Activity, uri: Uri, type: String): RedirectResult =
        YLRouter.redirectToFakeEntry(activity, uri.toString(), type)

    /** What came of opening a link. */
    sealed class RedirectResult {
        data object Success : RedirectResult()
        // The failure case, with a message on why the link could not open.
        data class Error(val errorMessage: String) : RedirectResult()
    }
}
