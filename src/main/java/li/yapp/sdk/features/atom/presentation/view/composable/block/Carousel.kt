/*
 * Collects a carousel blueprint's content and, once there are items, drives a HorizontalPager
 * whose page numbers map back onto the item list. InnerCarousel remembers three states: the
 * current item index, the auto-scroll flag and a PagerScroller. These states are handed to a
 * launched continuation and to the previous and next button actions, and the internal helpers at
 * the end of the file read or write them. The PagerScroller is rebuilt from the measured pager
 * width, so it stays null until the first layout.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.atom.block.CarouselItemLookupLambda
import app.atom.block.CarouselScrollToggleLambda
import app.atom.block.CarouselScrollToggleOtherLambda
import app.atom.block.InnerCarouselContinuation
import app.atom.block.IntValueLambda
import app.atom.block.NextScrollContinuation
import app.atom.block.PrevScrollContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.domain.entity.appearance.block.CarouselBlockAppearance
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint

/**
 * A carousel block: once its items have loaded, a pager of them that goes round without end,
 * with previous and next buttons and its indicator; a placeholder while they load.
 */
@Composable
fun Carousel(
    modifier: Modifier,
    blueprint: CarouselBlockViewBlueprint,
    createItem: @Composable (ViewBlueprint, Modifier) -> Unit,
) {
    // Collected on Dispatchers.Default; the value is null until the first emission.
    val content by blueprint.content.collectAsState(null, Dispatchers.Default)
    // A local copy, so the when can smart-cast it.
    val loaded = content
    when {
        // The placeholder is sized by the width hint: a hint of 0.8 gives aspect ratio 1.25, so a
        // 360dp width means 288dp tall.
        loaded == null -> Spacer(modifier.fillMaxWidth().aspectRatio(1 / blueprint.itemWidthFractionHint))
        // An empty list gets a spacer that has only the incoming modifier's size.
        loaded.items.isEmpty() -> Spacer(modifier)
        else -> Box(modifier.fillMaxWidth()) { InnerCarousel(blueprint, loaded, createItem) }
    }
}

/**
 * Silences warnings for the casts below of app.atom.block objects to function types.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun InnerCarousel(
    blueprint: CarouselBlockViewBlueprint,
    content: CarouselBlockViewBlueprint.Content,
    createItem: @Composable (ViewBlueprint, Modifier) -> Unit,
) {
    // One item pages without end; more go round: the middle page shows the first item.
    val pageCount = if (content.items.size > 1) Int.MAX_VALUE else 1
    // Starts at pageCount / 2. With several items that is page 1073741823, which
    // pagePositionToItemPosition maps to item 0; with one item it is page 0.
    val pagerState = rememberPagerState(pageCount / 2, 0f, IntValueLambda(pageCount) as () -> Int)
    // Starts at 0, matching the item on the starting page.
    val pageIndexState = remember { mutableStateOf(0) }
    // Remembered without a key, so a later blueprint change does not reset the flag.
    val autoScrollState = remember { mutableStateOf(blueprint.animationSettings.autoScroll) }
    val scrollerState = remember { mutableStateOf<PagerScroller?>(null) }
    // The scope of the button actions; its coroutines end when this composable leaves the
    // composition.
    val scope = rememberCoroutineScope()
    // Restarts whenever the pager state or content changes, and runs the continuation in the
    // effect's own coroutine scope with all the shared states.
    LaunchedEffect(pagerState, content) {
        InnerCarouselContinuation(pagerState, pageCount, content, pageIndexState, autoScrollState, blueprint, scrollerState)(this)
    }
    val density = LocalDensity.current
    Column(Modifier.fillMaxWidth()) {
        BoxWithConstraints(Modifier.fillMaxWidth()) {
            // Example: a 360dp width with fraction 0.8 gives 288dp pages.
            val pageWidth = maxWidth * content.itemWidthFraction
            // Padding of (360 − 288) / 2 = 36dp on each side centers the current page, so its
            // neighbours show at the edges. Page spacing is maxWidth in pixels times itemSpacing,
            // converted back to dp.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth().onSizeChanged { size ->
                    val width = size.width.toFloat()
                    // Rebuilt on every size change from pixel sizes. The page width is fraction ×
                    // width and the spacing is width × itemSpacing. The duration is
                    // transitionDuration × 1000 as an Int, so 0.5 gives 500.
                    scrollerState.value = PagerScroller(
                        pagerState,
                        content.itemWidthFraction * width,
                        width * blueprint.itemSpacing,
                        (blueprint.animationSettings.transitionDuration * 1000).toInt(),
                    )
                },
                contentPadding = PaddingValues(horizontal = (maxWidth - pageWidth) / 2),
                pageSize = PageSize.Fixed(pageWidth),
                pageSpacing = with(density) { (maxWidth.toPx() * blueprint.itemSpacing).toDp() },
            ) { page ->
                val pageBlueprint = CarouselItemLookupLambda(content, pageCount).invoke(page) as ViewBlueprint
                // With scalesPages, each page gets a graphics layer built from the pager state and
                // its own page number.
                val pageModifier = if (blueprint.scalesPages) {
                    Modifier.graphicsLayer(PagerPageTransformation(pagerState, page) as (androidx.compose.ui.graphics.GraphicsLayerScope) -> Unit)
                } else {
                    Modifier
                }
                // The page's blueprint goes back through createItem, the drawer passed in, at the
                // full page width.
                createItem(pageBlueprint, pageModifier.fillMaxWidth())
            }
            // Buttons appear only with more than one item, since one item makes a single page.
            if (pageCount > 1) {
                // Both buttons take actions built from the same scope, auto-scroll state and
                // scroller state. They sit at the start and end, vertically centered over the
                // pager.
                IconButton(CarouselScrollToggleLambda(scope, autoScrollState, scrollerState) as () -> Unit, Modifier.align(Alignment.CenterStart)) {
                    Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, stringResource(R.string.atom_carousel_previous))
                }
                IconButton(CarouselScrollToggleOtherLambda(scope, autoScrollState, scrollerState) as () -> Unit, Modifier.align(Alignment.CenterEnd)) {
                    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, stringResource(R.string.atom_carousel_next))
                }
            }
        }
        // The indicator counts items, not pages, and highlights the index held in pageIndexState;
        // NONE draws nothing.
        when (blueprint.indicator) {
            CarouselBlockAppearance.Indicator.CIRCLE -> CircleIndicator(content.items.size, pageIndexState.value)
            CarouselBlockAppearance.Indicator.LINE -> LineIndicator(content.items.size, pageIndexState.value)
            CarouselBlockAppearance.Indicator.NONE -> {}
        }
    }
}

/** One dot a page, the current one dark. */
@Composable
private fun CircleIndicator(count: Int, current: Int) {
    Row(Modifier.fillMaxWidth().padding(8.dp), Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally)) {
        repeat(count) {
            // 8dp dots 6dp apart and centered, with the current one dark gray.
            Box(Modifier.size(8.dp).background(if (it == current) Color.DarkGray else Color.LightGray, CircleShape))
        }
    }
}

/** One short bar a page, the current one dark. */
@Composable
private fun LineIndicator(count: Int, current: Int) {
    Row(Modifier.fillMaxWidth().padding(8.dp), Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally)) {
        repeat(count) {
            // 20×3dp bars 4dp apart and centered.
            Box(Modifier.size(20.dp, 3.dp).background(if (it == current) Color.DarkGray else Color.LightGray))
        }
    }
}

/** The item that [page] shows: the middle page of [pageCount] shows the first of [itemCount]. */
internal fun pagePositionToItemPosition(page: Int, pageCount: Int, itemCount: Int): Int =
    (page - pageCount / 2).mod(itemCount)

/** Keeps the item shown now, for the indicator. */
internal fun setInnerCarouselPage(pageIndexState: MutableState<Int>, itemPosition: Int) {
    // Writing the state recomposes the indicator with the new item.
    pageIndexState.value = itemPosition
}

/** Whether the carousel still moves by itself. */
internal fun isInnerCarouselAutoScroll(autoScrollState: MutableState<Boolean>): Boolean = autoScrollState.value

/** Turns the carousel's moving by itself on or off; a tap of previous or next turns it off. */
internal fun setInnerCarouselAutoScroll(autoScrollState: MutableState<Boolean>, autoScroll: Boolean) {
    // Later reads through isInnerCarouselAutoScroll see the new value.
    autoScrollState.value = autoScroll
}

/** The scroller of the carousel's present width; null until it is measured. */
internal fun innerCarouselScroller(scrollerState: MutableState<PagerScroller?>): PagerScroller? = scrollerState.value

/** Starts the slide to the previous page in [scope]. */
internal fun launchPrevScroll(scope: CoroutineScope, scroll: PrevScrollContinuation) {
    // Returns at once; the slide runs as a child coroutine of scope and is cancelled with it.
    scope.launch { scroll() }
}

/** Starts the slide to the next page in [scope]. */
internal fun launchNextScroll(scope: CoroutineScope, scroll: NextScrollContinuation) {
    // Works like the previous-page launch, but runs the next-page continuation.
    scope.launch { scroll() }
}
