/*
 * Draws the step goal ring on a square canvas: first a full circle as the track, then the progress
 * arc drawn on top of it.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * A ring of [thickness] in [backgroundColor], filled clockwise from the top in [color] for
 * [progress] (0 to 1) of its length.
 */
@Composable
internal fun StepCircleChart(
    modifier: Modifier,
    progress: Float,
    color: Color,
    backgroundColor: Color,
    thickness: Dp,
) {
    Canvas(modifier = modifier.aspectRatio(1f)) {
        val stroke = thickness.toPx()
        // Insetting by half the stroke keeps the whole stroke inside the canvas; with a 100 px
        // square and a 10 px stroke, the arc's box starts at (5, 5) and is 90 by 90.
        val topLeft = Offset(stroke / 2, stroke / 2)
        val arcSize = Size(size.width - stroke, size.height - stroke)
        drawArc(backgroundColor, 0f, 360f, false, topLeft, arcSize, style = Stroke(stroke))
        // -90 degrees is the top; progress is clamped, so 0.25 sweeps 90 degrees and anything
        // above 1 draws no more than the full ring.
        drawArc(color, -90f, 360f * progress.coerceIn(0f, 1f), false, topLeft, arcSize, style = Stroke(stroke, cap = StrokeCap.Round))
    }
}
