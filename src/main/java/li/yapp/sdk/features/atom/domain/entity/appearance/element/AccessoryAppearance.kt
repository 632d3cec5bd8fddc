/*
 * Describes the look and placement of one accessory. The type parameter ties an accessory to
 * either the Outer or the Inner set of positions, so an AccessoryAppearance<Inner> can only hold
 * an inner position.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance.element

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.SizeDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment

/**
 * How an accessory of an item is shown: where it is placed, its size (0 dp: its text's), margin,
 * padding, background, border, corner radius, offset, text and the text's place in its height.
 */
data class AccessoryAppearance<T : AccessoryAppearance.Position>(
    val position: T,
    val size: SizeDp,
    val margin: RectDp,
    val padding: RectDp,
    val background: Background,
    val border: Border,
    val radius: Dp,
    val offset: Dp,
    val text: Text,
    val verticalAlignment: VerticalAlignment,
) {
    /** Where an accessory is placed in its item. */
    sealed interface Position {
        /** Beside a part of the item (its texts or all its contents), pushing it aside. */
        enum class Outer : Position {
            /**
             * In each name the first word is the side and the second is the place on that side:
             * RightTop sits on the right edge at its top, and TopRight sits on the top edge at its
             * right end. That gives twelve places, three per side.
             */
            TopLeft, TopCenter, TopRight, RightTop, RightCenter, RightBottom,
            BottomRight, BottomCenter, BottomLeft, LeftBottom, LeftCenter, LeftTop,
        }

        /** Over the item's image. */
        enum class Inner : Position {
            /**
             * A three-by-three grid over the image, with rows Top, Center and Bottom, each split
             * into left, center and right. Center is the middle cell.
             */
            TopLeft, TopCenter, TopRight, CenterLeft, Center, CenterRight, BottomLeft, BottomCenter, BottomRight,
        }
    }
}
