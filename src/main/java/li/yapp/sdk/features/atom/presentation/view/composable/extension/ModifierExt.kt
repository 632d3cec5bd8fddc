package li.yapp.sdk.features.atom.presentation.view.composable.extension

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import li.yapp.sdk.core.domain.util.RectDp

/** Space of [padding] on each side of the content. */
fun Modifier.padding(padding: RectDp): Modifier =
    padding(padding.left.composeDp, padding.top.composeDp, padding.right.composeDp, padding.bottom.composeDp)
