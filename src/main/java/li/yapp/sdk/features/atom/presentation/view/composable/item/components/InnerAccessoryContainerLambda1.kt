/*
 * Holds a composable lambda run with an h_2 receiver that calls d_2.d with a modifier fixed at 400
 * wide by 300 high, each converted through composeDp.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.collection.d_2
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.core.domain.util.dp
import y0.h_2

internal val InnerAccessoryContainerLambda1: @Composable h_2.() -> Unit = {
    d_2.d(
        Modifier.size(
            width = 400.dp.composeDp,
            height = 300.dp.composeDp,
        ),
    )
}
