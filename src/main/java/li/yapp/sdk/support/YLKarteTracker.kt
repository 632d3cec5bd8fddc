package li.yapp.sdk.support

import android.content.Context
import li.yapp.sdk.R

/**
 * The app's KARTE integration. KARTE's SDK is not part of this build: it is on only where an app
 * key is set, and this build sets none.
 */
object YLKarteTracker {
    fun isEnabled(context: Context): Boolean = context.getString(R.string.karte_app_key).isNotEmpty()
}
