/*
 * Holds a composable lambda that only renders SampleImage, taking no arguments.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.runtime.Composable

internal val VerticalItemImageLambda5: @Composable () -> Unit = {
    SampleImage()
}
