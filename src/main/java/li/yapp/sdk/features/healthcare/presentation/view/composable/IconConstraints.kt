package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the element directly below the referenced layout and centers it horizontally in the
 * parent.
 */
internal class IconConstraints(private val constraints: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(constraints.bottom)
        ref.start.linkTo(ref.parent.start)
        ref.end.linkTo(ref.parent.end)
    }
}
