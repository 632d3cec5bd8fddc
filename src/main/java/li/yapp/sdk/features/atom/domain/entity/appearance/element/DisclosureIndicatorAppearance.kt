/*
 * Groups the placement, icon and color of an item's end indicator. IconColor is sealed, so a tint
 * carries its color and Original needs none.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance.element

import android.net.Uri
import li.yapp.sdk.core.domain.util.Dp

/**
 * The disclosure indicator at the end of an item: which part it points at, its icon (Uri.EMPTY:
 * the default arrow), the icon's color, its size and the space after it.
 */
data class DisclosureIndicatorAppearance(
    val position: Position,
    val resourceUri: Uri,
    val iconColor: IconColor,
    val endIconSize: Dp,
    val endPadding: Dp,
) {
    /** Which part of the item the indicator stands beside. */
    enum class Position {
        /** No indicator. */
        NONE,

        /** Beside all the item's contents. */
        CONTENTS,

        /** Beside the item's texts. */
        TEXT_CONTENTS,
    }

    /** The color the icon is drawn in. */
    sealed interface IconColor {
        /** The icon's own colors. */
        data object Original : IconColor

        /** The icon tinted with this ARGB color. */
        data class Tint(val color: Int) : IconColor
    }

    /**
     * The shared default for items without an indicator: Position.NONE, the default icon, the
     * icon's own colors, and zero size and padding. As a data class, it equals any instance built
     * from the same values.
     */
    companion object {
        /** No indicator. */
        val NONE = DisclosureIndicatorAppearance(Position.NONE, Uri.EMPTY, IconColor.Original, Dp(0f), Dp(0f))
    }
}
