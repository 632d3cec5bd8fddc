/*
 * Animates the inner carousel one page back through the scroller in scrollerState; does nothing
 * while no scroller is set.
 */
package app.atom.block

import androidx.compose.runtime.MutableState
import li.yapp.sdk.features.atom.presentation.view.composable.block.PagerScroller
import li.yapp.sdk.features.atom.presentation.view.composable.block.innerCarouselScroller

internal class PrevScrollContinuation(
    private val scrollerState: MutableState<PagerScroller?>,
) {
    suspend operator fun invoke() {
        innerCarouselScroller(scrollerState)?.animateScrollToPrev()
    }
}
