/*
 * Loads the given icon with Coil when its URI is not empty, and otherwise draws a chevron on a
 * Canvas; both use the same padded, sized modifier.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import coil.compose.AsyncImage
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance

/**
 * The disclosure indicator: its icon (none given: an arrow pointing to the end) of its size, in
 * its tint, with its end padding after it.
 */
@Composable
fun DisclosureIndicator(modifier: Modifier, appearance: DisclosureIndicatorAppearance) {
    // Only a Tint color gives a tint; any other icon color leaves the loaded icon in its own
    // colors and the drawn chevron gray.
    val tint = (appearance.iconColor as? DisclosureIndicatorAppearance.IconColor.Tint)?.let { Color(it.color) }
    // Padding comes before size, so the end padding is added to the icon's size rather than taken
    // from it.
    val iconModifier = modifier
        .padding(end = appearance.endPadding.composeDp)
        .size(appearance.endIconSize.composeDp)
    if (appearance.resourceUri != Uri.EMPTY) {
        AsyncImage(
            model = appearance.resourceUri.toString(),
            contentDescription = null,
            modifier = iconModifier,
            colorFilter = tint?.let { ColorFilter.tint(it) },
        )
    } else {
        Canvas(iconModifier) {
            val color = tint ?: Color.Gray
            // The stroke is a tenth of the shorter side, e.g. 6 px on a 60 px square; the two
            // strokes meet at 65% of the width, halfway down.
            val stroke = size.minDimension / 10f
            drawLine(color, Offset(size.width * 0.4f, size.height * 0.25f), Offset(size.width * 0.65f, size.height * 0.5f), stroke, StrokeCap.Round)
            drawLine(color, Offset(size.width * 0.65f, size.height * 0.5f), Offset(size.width * 0.4f, size.height * 0.75f), stroke, StrokeCap.Round)
        }
    }
}
