package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** The image at [url], cropped to fill; grey while it loads or when it fails. */
@Composable
fun AtomImage(modifier: Modifier, url: Uri) {
    AsyncImage(
        model = url.toString(),
        contentDescription = null,
        modifier = modifier,
        placeholder = ColorPainter(Color.LightGray),
        error = ColorPainter(Color.LightGray),
        contentScale = ContentScale.Crop,
    )
}
