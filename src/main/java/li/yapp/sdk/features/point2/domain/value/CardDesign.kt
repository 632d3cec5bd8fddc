/*
 * The card's shape, chosen from the JSON's design string.
 */
package li.yapp.sdk.features.point2.domain.value

/** The card's shape: landscape, or portrait (taller, 300:380 in a scroll menu). */
enum class CardDesign {
    LANDSCAPE,
    PORTRAIT;

    /**
     * The match is exact and case-sensitive: "Portrait" or null gives LANDSCAPE.
     */
    companion object {
        /** The design named [value] ("portrait"); anything else is landscape. */
        fun from(value: String?): CardDesign = if (value == "portrait") PORTRAIT else LANDSCAPE
    }
}
