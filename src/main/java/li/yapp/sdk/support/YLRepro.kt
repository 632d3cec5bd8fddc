/*
 * Fixed answers for the push hooks: no push counts as YLRepro's.
 */
package li.yapp.sdk.support

import android.content.Context

/**
 * The app's Repro integration. Repro's SDK is not part of this build, so no push comes from it
 * and it gets no push token.
 */
object YLRepro {
    /** Whether the push message's data came from Repro; none does in this build. */
    fun isReproPush(context: Context, data: Map<String, String>): Boolean = false

    /**
     * Discards the token; nothing here keeps it.
     */
    fun setRegistrationID(token: String) {}
}
