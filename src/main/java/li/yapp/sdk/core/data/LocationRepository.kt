/*
 * Holds the fused location client and the location settings client that reading the device's
 * location goes through.
 */
package li.yapp.sdk.core.data

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.SettingsClient

/**
 * The device's location, and whether its location settings allow reading it.
 */
class LocationRepository(
    private val locationClient: FusedLocationProviderClient,
    private val settingsClient: SettingsClient,
) {
    companion object
}
