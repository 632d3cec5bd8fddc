/*
 * Stacks the content and its inner accessories in one Box, with the content first so the
 * accessories draw over it. Each accessory's position becomes a Box alignment; Left and Right map
 * to Start and End, which follow the layout direction.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance.Position
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.view.composable.element.Accessory as AccessoryElement

/**
 * The content (an item's image) with its accessories laid over it, each at its inner position.
 */
@Composable
internal fun InnerAccessoryContainer(
    accessories: List<Accessory<Position.Inner>>,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The box takes the size of its largest child, so an accessory larger than the content also
    // enlarges the box.
    Box(modifier) {
        content()
        accessories.forEach {
            // Each accessory is drawn by the Accessory element, which sizes itself from its
            // appearance; the modifier here only aligns it.
            AccessoryElement(
                accessory = it,
                modifier = Modifier
                    .align(
                        when (it.appearance.position) {
                            Position.Inner.TopLeft -> Alignment.TopStart
                            Position.Inner.TopCenter -> Alignment.TopCenter
                            Position.Inner.TopRight -> Alignment.TopEnd
                            Position.Inner.CenterLeft -> Alignment.CenterStart
                            Position.Inner.Center -> Alignment.Center
                            Position.Inner.CenterRight -> Alignment.CenterEnd
                            Position.Inner.BottomLeft -> Alignment.BottomStart
                            Position.Inner.BottomCenter -> Alignment.BottomCenter
                            Position.Inner.BottomRight -> Alignment.BottomEnd
                        }
                    ),
            )
        }
    }
}
