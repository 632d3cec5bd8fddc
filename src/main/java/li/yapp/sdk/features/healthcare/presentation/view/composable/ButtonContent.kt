/*
 * Draws the incentive button's label as one Text at 14 sp with weight W600; the 21 sp line height
 * is one and a half times the font size.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import li.yapp.sdk.features.healthcare.domain.entity.HealthData

/**
 * The reward button's label, in the button's content colour.
 */
@Composable
internal fun ButtonContent(incentive: HealthData.Incentive) {
    Text(
        text = incentive.button.label,
        fontSize = 14.sp,
        fontWeight = FontWeight.W600,
        lineHeight = 21.sp,
    )
}
