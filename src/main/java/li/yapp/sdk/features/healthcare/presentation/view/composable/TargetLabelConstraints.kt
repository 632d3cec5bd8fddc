/*
 * Links all four edges of an item to the same edges of a reference, which centres the item on top
 * of it; TargetStepView uses this to lay the step texts over the chart.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TargetLabelConstraints(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        reference.apply {
            scope.top.linkTo(top)
            scope.start.linkTo(start)
            scope.end.linkTo(end)
            scope.bottom.linkTo(bottom)
        }
    }
}
