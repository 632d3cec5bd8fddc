/*
 * Renders SampleText passing 20 then 0, the reverse of the horizontal ones.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.runtime.Composable

internal val VerticalItemTextLambda2: @Composable () -> Unit = {
    SampleText(20, 0)
}
