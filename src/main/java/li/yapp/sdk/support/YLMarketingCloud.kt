/*
 * Gives fixed answers to the push hooks: no deep link, no push recognised, and no effect from
 * handling a message or a token change.
 */
package li.yapp.sdk.support

import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage

/**
 * The app's Salesforce Marketing Cloud integration. Marketing Cloud's SDK is not part of this
 * build, so no push from it reaches the app and no intent carries its deep link.
 */
object YLMarketingCloud {
    /** The Marketing Cloud deep link extras of a push's intent. */
    fun getDeepLink(intent: Intent): Bundle? = null

    /** Whether the push message came from Marketing Cloud; none does in this build. */
    fun isMarketingCloudPush(message: RemoteMessage): Boolean = false

    /**
     * Does nothing. isMarketingCloudPush is always false, so callers that check it first never
     * reach this.
     */
    fun handleMessage(message: RemoteMessage) {}

    /** Tells Marketing Cloud that the push token changed; it has nothing to tell here. */
    fun onNewToken() {}
}
