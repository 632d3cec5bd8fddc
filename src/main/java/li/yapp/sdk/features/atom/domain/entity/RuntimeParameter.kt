package li.yapp.sdk.features.atom.domain.entity

/**
 * A value known only while the app runs, which a block can add to its data requests.
 */
sealed interface RuntimeParameter {
    /** The device position, sent with data requests of sources that use geolocation. */
    data class CurrentLocation(val latitude: Double, val longitude: Double) : RuntimeParameter
}
