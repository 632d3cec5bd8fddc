/*
 * Sizes a frame for an image, loads the image with Coil's AsyncImage, and swaps in the failure
 * content once loading fails. The failed state drives both the frame's ratio and what the box
 * holds.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.presentation.view.composable.extension.getComposeAlignment
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding

/**
 * The image at [url] as [appearance] says: its aspect ratio (Ratio.AUTO: the image's own; the
 * no-image graphic is square), fitted by its trim type, with its opacity, corner radius and the
 * color behind it, [padding] inside; where it fails, the no-image graphic or nothing.
 */
@Composable
fun AtomImage(modifier: Modifier, url: Uri, appearance: Image, padding: RectDp) {
    // Kept per URL: an empty URL starts as failed and is never loaded, and a new URL starts fresh.
    var failed by remember(url) { mutableStateOf(url == Uri.EMPTY) }
    // A set ratio of 16 by 9 gives 1.78; AUTO gives no ratio and lets the image's own size shape
    // the frame, until a failure makes it 1, a square.
    val ratio = appearance.aspectRatio.takeIf { it != Ratio.AUTO }?.let { it.width / it.height }
        ?: if (failed) 1f else null
    // The padding comes before the clip and background, so it stays outside the rounded, colored
    // area; alpha fades background and image together.
    val frame = modifier
        .padding(padding)
        .then(if (ratio != null) Modifier.aspectRatio(ratio) else Modifier)
        .clip(RoundedCornerShape(appearance.cornerRadius.composeDp))
        .background(Color(appearance.backgroundColor))
        .alpha(appearance.alpha)
    Box(frame, contentAlignment = appearance.verticalAlignment.getComposeAlignment()) {
        if (!failed) {
            // The image fills the frame only when the frame has a ratio; otherwise the image sizes
            // the box.
            AsyncImage(
                model = url.toString(),
                contentDescription = null,
                modifier = if (ratio != null) Modifier.fillMaxSize() else Modifier,
                contentScale = when (appearance.trimType) {
                    // Crop fills the frame and cuts off what overflows; Fit shows the whole image
                    // inside it.
                    Image.TrimType.Circumscribed -> ContentScale.Crop
                    Image.TrimType.Inscribed -> ContentScale.Fit
                },
                onError = { failed = true },
            )
        } else if (appearance.errorContent == Image.ErrorContent.NoImage) {
            AtomNoImage(Modifier.fillMaxSize())
        }
    }
}

/** The graphic shown in place of an image that can't be loaded: a plain grey area. */
@Composable
fun AtomNoImage(modifier: Modifier) {
    Box(modifier.background(Color.LightGray))
}
