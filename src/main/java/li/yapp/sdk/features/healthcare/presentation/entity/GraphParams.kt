/*
 * Groups graph layout settings; only edge padding and height have defaults, so bar padding, label
 * visibility and appearance must be passed in.
 */
package li.yapp.sdk.features.healthcare.presentation.entity

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import li.yapp.sdk.features.healthcare.domain.entity.HealthData

internal data class GraphParams(
    val edgePadding: Dp = 8.dp,
    val height: Dp = 192.dp,
    val barPadding: Dp,
    val showLabel: Boolean,
    val appearance: HealthData.Appearance,
)
