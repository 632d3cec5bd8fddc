/*
 * Shows a point card accessory text: the item's text in its text appearance, inside a container
 * that takes the item's background, border, margin, padding, corners and elevation.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText

@Composable
fun AccessoryText(item: PointCardBlockViewBlueprint.AccessoryText) {
    // wrapContentSize lets the container shrink to fit its text rather than fill the width it is
    // given.
    AtomContainer(
        modifier = Modifier.wrapContentSize(),
        background = item.appearance.background,
        verticalAlignment = VerticalAlignment.Top,
        border = item.appearance.border,
        margin = item.appearance.margin,
        padding = item.appearance.padding,
        cornerRadius = item.appearance.cornerRadius,
        elevation = item.appearance.elevation
    ) {
        AtomText(
            appearance = item.appearance.text,
            text = item.text
        )
    }
}
