/*
 * Creates a new float state starting at scale 1 on each call.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.runtime.mutableFloatStateOf

object BooksInitialScaleFactory : () -> Any {
    override fun invoke(): Any = mutableFloatStateOf(1f)
}
