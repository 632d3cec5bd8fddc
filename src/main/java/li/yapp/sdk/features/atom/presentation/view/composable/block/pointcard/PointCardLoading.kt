/*
 * Draws a point card placeholder while loading: a full-width box in the placeholder color from
 * resources, with 8dp rounded corners.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import li.yapp.sdk.R

@Composable
fun PointCardLoading(modifier: Modifier) {
    // The 1.6 ratio makes the height equal to the width divided by 1.6. For example, a box 320dp
    // wide is 200dp high.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1.6f)
            .background(
                color = colorResource(R.color.atom_point_card_placeholder_color),
                shape = RoundedCornerShape(8.dp)
            )
    )
}
