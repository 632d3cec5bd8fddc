/*
 * Follows the pager's current page, maps it to a carousel item position and stores it in
 * pageIndexState, then, while auto-scroll is on, schedules one step to the next page after the
 * configured delay. Each page change cancels the pending step and starts a new timer, so any
 * scroll restarts the countdown. Scrolling goes through the PagerScroller in scrollerState; with
 * none set nothing moves.
 */
package app.atom.block

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.block.PagerScroller
import li.yapp.sdk.features.atom.presentation.view.composable.block.innerCarouselScroller
import li.yapp.sdk.features.atom.presentation.view.composable.block.isInnerCarouselAutoScroll
import li.yapp.sdk.features.atom.presentation.view.composable.block.pagePositionToItemPosition
import li.yapp.sdk.features.atom.presentation.view.composable.block.setInnerCarouselPage

internal class InnerCarouselContinuation(
    private val pagerState: PagerState,
    private val pageCount: Int,
    private val content: CarouselBlockViewBlueprint.Content,
    private val pageIndexState: MutableState<Int>,
    private val autoScrollState: MutableState<Boolean>,
    private val blueprint: CarouselBlockViewBlueprint,
    private val scrollerState: MutableState<PagerScroller?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // At most one delayed step exists; kept outside collect so a newer page cancels the older
        // timer.
        var pendingStep: Job? = null
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                val itemPosition = pagePositionToItemPosition(
                    page = page,
                    pageCount = pageCount,
                    itemCount = content.items.size,
                )
                setInnerCarouselPage(
                    pageIndexState = pageIndexState,
                    itemPosition = itemPosition,
                )

                if (isInnerCarouselAutoScroll(autoScrollState).not()) {
                    return@collect
                }

                // Schedule the next auto-scroll step after the configured delay (seconds)
                pendingStep?.cancel()
                pendingStep = scope.launch {
                    // The delay is in seconds, e.g. 3 becomes 3000 ms.
                    delay(timeMillis = (blueprint.animationSettings.autoScrollDelay * 1_000).toLong())

                    // Checked again after waiting because auto-scroll may have been switched off
                    // meanwhile.
                    if (isActive.not() || isInnerCarouselAutoScroll(autoScrollState).not()) {
                        return@launch
                    }

                    // Launched on the outer scope, not as a child, so cancelling pendingStep later
                    // does not stop an animation already running.
                    scope.launch { innerCarouselScroller(scrollerState)?.animateScrollToNext() }
                }
            }
    }
}
