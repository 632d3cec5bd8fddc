package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Matches all four edges to the referenced layout. Inside the ConstraintLayout this centers the
 * element over the chart.
 */
internal class TargetLabelConstraints(private val constraints: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        constraints.apply {
            ref.top.linkTo(top)
            ref.start.linkTo(start)
            ref.end.linkTo(end)
            ref.bottom.linkTo(bottom)
        }
    }
}
