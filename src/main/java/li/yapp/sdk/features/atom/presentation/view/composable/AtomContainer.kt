/*
 * Wraps content in a Box whose modifier chain builds the frame from the outside in. It maps the
 * vertical alignment to a start-aligned content alignment.
 */
package li.yapp.sdk.features.atom.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment

/**
 * The frame of an atom element: margin outside, then its shadow, background color, border (its widest side) and
 * rounded corners (clipping its content), then padding around its content.
 */
@Composable
fun AtomContainer(
    modifier: Modifier,
    background: Background,
    verticalAlignment: VerticalAlignment,
    border: Border,
    margin: RectDp,
    padding: RectDp,
    cornerRadius: Dp,
    elevation: Dp,
    content: @Composable BoxScope.() -> Unit,
) {
    // One shape is shared by the shadow, clip, background and border, so all four follow the same
    // corner radius.
    val shape = RoundedCornerShape(cornerRadius.composeDp)
    // The order matters. Margin padding comes first, so it stays outside the shadow, and the
    // shadow comes before the clip, so it is not clipped away. The last padding sits inside the
    // border. Side widths of 1, 2, 0 and 1 give a 2dp border on every side.
    Box(
        modifier = modifier
            .padding(margin.left.composeDp, margin.top.composeDp, margin.right.composeDp, margin.bottom.composeDp)
            .shadow(elevation.composeDp, shape)
            .clip(shape)
            .background(Color(background.color), shape)
            .border(maxOf(border.width.left.value, border.width.top.value, border.width.right.value, border.width.bottom.value).dp, Color(border.color), shape)
            .padding(padding.left.composeDp, padding.top.composeDp, padding.right.composeDp, padding.bottom.composeDp),
        contentAlignment = when (verticalAlignment) {
            // Horizontal alignment is always start; only the vertical position changes.
            VerticalAlignment.Top -> Alignment.TopStart
            VerticalAlignment.Center -> Alignment.CenterStart
            VerticalAlignment.Bottom -> Alignment.BottomStart
        },
        content = content,
    )
}
