/*
 * Holds a composable lambda run with an h_2 receiver that calls f_2.a with a modifier filling the
 * full width at 400 high via composeDp, then drawing u_2.h as background over that sized area.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import e2.u_2
import li.yapp.sdk.core.domain.util.dp
import y0.f_2
import y0.h_2

internal val OuterAccessoryContainerLambda1: @Composable h_2.() -> Unit = {
    f_2.a(
        Modifier
            .fillMaxWidth()
            .height(400.dp.composeDp)
            .background(u_2.h),
    )
}
