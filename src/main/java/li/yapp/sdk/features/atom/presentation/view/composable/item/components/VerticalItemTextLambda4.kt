/*
 * Holds a composable lambda that renders SampleText, passing 0 then 20.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.runtime.Composable

internal val VerticalItemTextLambda4: @Composable () -> Unit = {
    SampleText(0, 20)
}
