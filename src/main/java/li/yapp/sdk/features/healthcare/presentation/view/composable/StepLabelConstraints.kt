package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins the chart to the top of the parent and centers it horizontally.
 */
internal object StepLabelConstraints: (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        with(ref.parent) {
            ref.top.linkTo(top)
            ref.start.linkTo(start)
            ref.end.linkTo(end)
        }
    }
}
