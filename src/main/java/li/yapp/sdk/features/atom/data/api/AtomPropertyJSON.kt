package li.yapp.sdk.features.atom.data.api

/**
 * The atom property response: settings of layout elements, looked up by element id.
 */
data class AtomPropertyJSON(val properties: Map<String, Property>) {
    /** The settings of one layout element; appearance holds its appearance values as strings. */
    data class Property(
        val appearance: Map<String, String>?,
    )
}
