/*
 * Draws a small grey caption in light text, with a 4dp gap above it.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The padding is chained after the caller's modifier, so it applies inside any size or padding the
 * caller set.
 */
@Composable
fun BottomLabel(modifier: Modifier, text: String) = Text(
    modifier = modifier
        .padding(top = 4.dp),
    text = text,
    fontSize = 11.sp,
    fontWeight = FontWeight.Light,
    color = Color(0xFF666666),
    lineHeight = 16.5F.sp
)
