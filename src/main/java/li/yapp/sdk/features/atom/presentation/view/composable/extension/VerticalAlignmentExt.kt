/*
 * Maps a vertical alignment to a Box alignment at the start edge; AtomImage uses it to place its
 * content, and the horizontal side is always the start.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.extension

import androidx.compose.ui.Alignment
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment

/** This alignment in a box, at the start of its width. */
fun VerticalAlignment.getComposeAlignment(): Alignment = when (this) {
    VerticalAlignment.Top -> Alignment.TopStart
    VerticalAlignment.Center -> Alignment.CenterStart
    VerticalAlignment.Bottom -> Alignment.BottomStart
}
