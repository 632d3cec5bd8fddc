package li.yapp.sdk.core.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * The device's network state.
 */
object YLNetworkUtil {
    /** Whether the device has a connected network. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isOnline(context: Context): Boolean =
        context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true
}
