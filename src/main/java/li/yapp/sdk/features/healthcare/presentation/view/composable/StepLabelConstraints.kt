/*
 * Pins an item to the parent's top edge and centres it horizontally; it holds no state, so one
 * object serves every use.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.constraintlayout.compose.ConstrainScope

internal object StepLabelConstraints: (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope.parent) {
            scope.top.linkTo(top)
            scope.start.linkTo(start)
            scope.end.linkTo(end)
        }
    }
}
