package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import li.yapp.sdk.features.atom.domain.entity.appearance.Image

/**
 * What a video shows until its first frame: its placeholder image at the appearance's opacity,
 * on the no-image color (light grey when none); after an error, the color alone.
 */
@Composable
internal fun AtomVideoPlaceHolder(
    modifier: Modifier,
    appearance: Image,
    placeHolderUri: Uri?,
    hasError: Boolean
) {
    val color = appearance.backgroundColor
    Box(modifier.background(if (color == 0) Color.LightGray else Color(color))) {
        if (!hasError && placeHolderUri != null && placeHolderUri != Uri.EMPTY) {
            AtomImage(Modifier.fillMaxSize().alpha(appearance.alpha), placeHolderUri)
        }
    }
}
