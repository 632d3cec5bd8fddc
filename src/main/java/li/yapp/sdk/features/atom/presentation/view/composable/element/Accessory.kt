/*
 * Draws an accessory through AtomContainer, passing on its appearance's background, alignment,
 * border, margin, padding and radius with no elevation, and draws its text with AtomText.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.domain.entity.element.Accessory as AccessoryEntity

/**
 * An accessory: its text in a frame of its size (a side of 0 dp: its text's), margin, padding,
 * background, border and corner radius; the text stands at its vertical alignment.
 */
@Composable
fun Accessory(accessory: AccessoryEntity<*>, modifier: Modifier = Modifier) {
    val appearance = accessory.appearance
    // A set size is widened by the margins on that axis: 60 dp wide with 4 dp left and right
    // margins gives a 68 dp width; a size of 0 dp or less sets nothing and leaves the frame to its
    // content.
    val size = Modifier
        .then(if (appearance.size.width.value > 0f) Modifier.width((appearance.size.width + appearance.margin.left + appearance.margin.right).composeDp) else Modifier)
        .then(if (appearance.size.height.value > 0f) Modifier.height((appearance.size.height + appearance.margin.top + appearance.margin.bottom).composeDp) else Modifier)
    AtomContainer(
        modifier = modifier.then(size),
        background = appearance.background,
        verticalAlignment = appearance.verticalAlignment,
        border = appearance.border,
        margin = appearance.margin,
        padding = appearance.padding,
        cornerRadius = appearance.radius,
        elevation = li.yapp.sdk.core.domain.util.Dp(0f),
    ) {
        AtomText(appearance = appearance.text, text = accessory.item)
    }
}
