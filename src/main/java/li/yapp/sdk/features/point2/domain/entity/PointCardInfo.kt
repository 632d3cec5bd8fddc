/*
 * A point card as the screen uses it, built by YLPointCardJSON.toInfo.
 */
package li.yapp.sdk.features.point2.domain.entity

import li.yapp.sdk.features.point2.domain.value.CardDesign

/** A point card: its design, the screen's colours, its close button and its cells. */
data class PointCardInfo(
    val entry: Entry,
    val appearance: Appearance,
    val closeButton: CloseButton,
    val layout: PointCardLayout,
) {
    /**
     * Carries only the design, as CardDesign.from picks it.
     */
    data class Entry(val cardDesign: CardDesign)

    /** The colours of the screen behind the card and of the card itself. */
    data class Appearance(val backgroundColor: Int, val cardColor: Int)

    data class CloseButton(val appearance: ButtonAppearance)

    /**
     * A colour int; toInfo uses black when the JSON's value is unset or unreadable.
     */
    data class ButtonAppearance(val color: Int)
}
