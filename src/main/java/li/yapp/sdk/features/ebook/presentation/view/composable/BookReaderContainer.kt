/*
 * Shows a fullscreen book reader with two modes. A horizontal pager with pinch zoom is used when
 * horizontal scrolling has no bottom margin. Otherwise a lazy list sits inside a zoomable box.
 * Both modes are overlaid by a bottom page switcher and a close button. The selected page arrives
 * as a BookReaderPageState and leaves through onUpdateSelectedPosition, and the list ignores
 * incoming positions tagged MAIN_CONTENT. Zoom scale and offset live in snapshot states that
 * composition, graphicsLayer and the gesture and reset coroutines all read and write, the latter
 * through the accessor functions at the end.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import kotlinx.coroutines.delay
import kotlin.math.max
import kotlin.math.roundToInt
import li.yapp.sdk.core.presentation.util.convertDpToPixel
import li.yapp.sdk.core.presentation.util.convertPixelToDp
import li.yapp.sdk.core.presentation.view.composable.FullscreenCloseButton
import li.yapp.sdk.features.ebook.domain.entity.BindingDirection
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.domain.entity.PagingType
import li.yapp.sdk.features.ebook.domain.entity.ScrollDirection
import li.yapp.sdk.features.ebook.presentation.model.BookReaderCaller
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState

/**
 * Composable for displaying book reader views.
 */
@ExperimentalFoundationApi
@Composable
internal fun BookReaderContainer(
    modifier: Modifier,
    pagesData: BookPagesData,
    selectedPageState: BookReaderPageState,
    isDownloadEnabled: Boolean,
    hasBottomMargin: Boolean,
    onUpdateSelectedPosition: (BookReaderPageState) -> Unit,
    onClickListIcon: () -> Unit,
    onClickDownloadIcon: () -> Unit,
    onClose: () -> Unit,
    imageContent: @Composable (Int, Dp, Dp) -> Unit,
    thumbNailContent: @Composable (Float) -> Unit,
    sliderContent: @Composable (Float) -> Unit,
) {
    // Keyed on hasBottomMargin, so any change to that flag recreates the state and hides the bar
    // again. Both content views toggle or clear it through their callbacks.
    var isSliderVisible: Boolean by remember(hasBottomMargin) { mutableStateOf(false) }
    // Raw pixel height from onSizeChanged. It stays 0 until the first layout pass, so the
    // switcher's height cap is 0 before then.
    var containerHeight by remember { mutableIntStateOf(0) }
    val containerHeightDp = containerHeight.convertPixelToDp()
    // Only this combination uses the pager. A vertical book, or any book with a bottom margin,
    // goes to the list inside the zoom box.
    val isSingleScroll = with(pagesData) {
        !hasBottomMargin && scrollDirection == ScrollDirection.Horizontal
    }

    // Children are drawn in order, so the switcher and close button lie above the page content.
    Box(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged { containerHeight = it.height }
            .background(Color(0xFF333333)),
    ) {
        // A change of isSingleScroll swaps the whole subtree, so the state remembered inside the
        // old view is dropped.
        when (isSingleScroll) {
            true -> {
                BooksBookContents(
                    data = pagesData,
                    state = selectedPageState,
                    onUpdateSelectedPosition = { onUpdateSelectedPosition(it) },
                    onToggleSlider = { isSliderVisible = !isSliderVisible },
                    onHideSlider = { isSliderVisible = false },
                    imageContent = imageContent,
                )
            }

            false -> {
                // The 8.dp passed here equals the list's padding and item spacing. BookContents
                // converts it to pixels and hands it to VisiblePagesCollector.
                DocumentBookContents(
                    state = selectedPageState,
                    data = pagesData,
                    containerWidth = 8.dp,
                    onUpdateSelectedPosition = { onUpdateSelectedPosition(it) },
                    onToggleSlider = { isSliderVisible = !isSliderVisible },
                    onHideSlider = { isSliderVisible = false },
                    imageContent = imageContent,
                )
            }
        }
        // Composed in BoxScope so it can align itself to the bottom. It shows page numbers from
        // the same state the content views receive.
        PageSwitcher(
            data = pagesData,
            containerHeight = containerHeightDp,
            state = selectedPageState,
            isDownloadEnabled = isDownloadEnabled,
            isVisible = isSliderVisible,
            hasBottomMargin = hasBottomMargin,
            onClickListIcon = onClickListIcon,
            onClickDownloadIcon = onClickDownloadIcon,
            sliderContent = sliderContent,
            thumbNailContent = thumbNailContent
        )

        /** Fullscreen reader close button */
        Box(
            modifier = Modifier
                .padding(top = 12.dp, end = 12.dp)
                .align(Alignment.TopEnd)
        ) {
            // Placed last so it stays tappable above the switcher and the zoomed content.
            FullscreenCloseButton(onClose = onClose)
        }
    }
}

/**
 * Keeps the thumb position locally while dragging and reports only the final, rounded page, tagged
 * with the SLIDER caller.
 */
@Composable
internal fun BookSlider(
    modifier: Modifier,
    readerPageState: BookReaderPageState,
    pageCount: Int,
    onChangePosition: (BookReaderPageState) -> Unit
) {
    // Keyed on the incoming position, so an outside page change resets the thumb. Example: the
    // state moves to 7, so the thumb jumps to 7.0 even mid-drag. On release, 4.6 rounds to 5, and
    // 5 is reported only if it differs from the current position.
    var selectedPosition by remember(readerPageState.selectedPosition) { mutableFloatStateOf((readerPageState.selectedPosition.toFloat())) }
    Slider(
        value = selectedPosition,
        onValueChange = { selectedPosition = it },
        modifier = modifier,
        valueRange = 0f..(pageCount - 1).toFloat(),
        onValueChangeFinished = {
            if (readerPageState.selectedPosition != selectedPosition.roundToInt())
                onChangePosition(
                    readerPageState.copy(
                        selectedPosition = selectedPosition.roundToInt(),
                        lastCaller = BookReaderCaller.SLIDER,
                    )
                )
        },
        colors = SliderDefaults.colors(
            thumbColor = Color.White,
            disabledThumbColor = Color.White.copy(alpha = 0.6f),
            activeTrackColor = Color.White,
            inactiveTrackColor = Color.Black,
            disabledActiveTrackColor = Color.White.copy(alpha = 0.6f),
            disabledInactiveTrackColor = Color.Black.copy(alpha = 0.6f),
        ),
    )
}

/**
 * 母艦となるcomposableで、単体のページを返すimageContentがリスト化されたり画面タイプ別に切り替えられる。
 */
@Composable
private fun BookContents(
    state: BookReaderPageState,
    data: BookPagesData,
    isScrollEnabled: Boolean,
    containerWidth: Dp,
    onUpdateSelectedPosition: (BookReaderPageState) -> Unit,
    onHideSlider: () -> Unit,
    imageContent: @Composable (Int, Dp, Dp) -> Unit,
) {
    // Viewport sizes are pixels written by onSizeChanged. Their MutableIntState objects are passed
    // straight to the collector, which then reads the live values.
    val pageCount = data.pageCount
    val viewportHeight = remember { mutableIntStateOf(0) }
    var height by viewportHeight
    val heightDp = height.convertPixelToDp()
    val viewportWidth = remember { mutableIntStateOf(0) }
    var width by viewportWidth
    val widthDp = width.convertPixelToDp()
    // Starts true so the list is transparent until the first scroll-state emission plus a 100 ms
    // delay. This hides the jump to the initial page.
    var isContentHidden: Boolean by remember { mutableStateOf(true) }
    val isScrolling = remember { mutableStateOf(false) }
    val awaitingPage = remember { mutableStateOf(false) }
    val skipPageUpdate = remember { mutableStateOf(false) }
    // The list opens already positioned at the incoming page, so the first frame needs no scroll.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = state.selectedPosition)
    // Holds the page the list should show. Outside changes and every collector report write it,
    // and the collector reads it as the first half of each emitted pair.
    val currentPageIndex = remember { mutableIntStateOf(state.selectedPosition) }
    var scrollToPage by currentPageIndex
    // Pixel form of containerWidth, computed on each recomposition.
    val offsetPx = containerWidth.convertDpToPixel()

    // Restarts on every new selected position but acts only when the list is idle and laid out.
    // Positions outside 0 until pageCount and positions the list reported itself (MAIN_CONTENT)
    // are ignored, so the list's own reports do not loop back into a scroll.
    LaunchedEffect(state.selectedPosition) {
        if (!listState.isScrollInProgress && listState.layoutInfo.visibleItemsInfo.isNotEmpty()) {
            val page = state.selectedPosition
            if (page in 0..<pageCount && state.lastCaller != BookReaderCaller.MAIN_CONTENT) {
                scrollToPage = page
                // The collector below snaps the list to the page and mutes its reports until the
                // list settles there.
                setAwaitingPage(awaitingPage, false)
                setScrollInProgress(isScrolling, true)
            }
        }
    }
    // A user drag on the list hides the page switcher. Programmatic scrolls do not count as drags.
    val isDragged by listState.interactionSource.collectIsDraggedAsState()
    LaunchedEffect(isDragged) {
        if (isDragged) onHideSlider()
    }

    // snapshotFlow emits the current value right away, so this reveal runs once on start even if
    // the list never scrolls. Later emissions do nothing once content is shown.
    LaunchedEffect(listState) {
        snapshotFlow { listState.isScrollInProgress }
            .collect {
                if (isContentHidden) {
                    delay(100)
                    isContentHidden = false
                }
            }
    }
    // Reports the visible pages as the list moves, and snaps to a page that was set from outside.
    LaunchedEffect(listState) {
        // Emits whenever the target page or the visible items change. The filter drops the
        // trailing spacer, whose index equals pageCount, so the collector sees only real pages.
        snapshotFlow { scrollToPage to listState.layoutInfo.visibleItemsInfo.filter { it.index in 0..<data.pageCount } }
            .collect(
                VisiblePagesCollector(
                    data, 100, listState, offsetPx, { scrollToPage = it.selectedPosition; onUpdateSelectedPosition(it) },
                    isScrolling, awaitingPage, currentPageIndex, skipPageUpdate,
                    if (data.scrollDirection == ScrollDirection.Vertical) viewportHeight else viewportWidth,
                )
            )
    }

    // Fades the list in over 100 ms once isContentHidden clears. It does not fade back out,
    // because that flag is never set to true again.
    val alphaState: State<Float> = animateFloatAsState(
        targetValue = if (isContentHidden) 0.0f else 1.0f,
        animationSpec = tween(durationMillis = 100, easing = FastOutSlowInEasing), label = "alpha"
    )

    when (data.scrollDirection) {
        ScrollDirection.Horizontal -> {
            // With reverseLayout for right-bound books, page 0 sits at the right edge and later
            // pages extend leftwards.
            LazyRow(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxSize()
                    .alpha(alphaState.value)
                    .onSizeChanged {
                        // Width and height are both kept, because each page is sized to the full
                        // viewport whatever the scroll axis.
                        width = it.width
                        height = it.height
                    },
                state = listState,
                reverseLayout = data.bindingDirection == BindingDirection.Right,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                // No inertial scrolling after a drag
                flingBehavior = object : FlingBehavior {
                    // performFling returns the velocity left over. Returning 0f means all of it is
                    // treated as used without moving, so the list stops where the finger lifts.
                    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float = 0f
                },
                userScrollEnabled = isScrollEnabled,
            ) {
                // Each page gets its index plus the viewport size in dp.
                items(pageCount) {
                    imageContent(it, widthDp, heightDp)
                }
                // A trailing spacer one viewport long gives the list room to scroll the last page
                // to the leading edge, as with every other page. It is skipped for an empty book.
                if (pageCount > 0) {
                    item {
                        Spacer(modifier = Modifier.size(width = widthDp, height = heightDp))
                    }
                }
            }
        }

        // LazyColumn takes no reverseLayout, so the binding direction has no effect on vertical
        // books.
        ScrollDirection.Vertical -> {
            LazyColumn(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxSize()
                    .alpha(alphaState.value)
                    .onSizeChanged {
                        width = it.width
                        height = it.height
                    },
                state = listState,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                // No inertial scrolling after a drag
                flingBehavior = object : FlingBehavior {
                    // Same zero-velocity fling as the horizontal list.
                    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float = 0f
                },
                userScrollEnabled = isScrollEnabled,
            ) {
                items(pageCount) {
                    imageContent(it, widthDp, heightDp)
                }
                // Same trailing viewport-sized spacer as the horizontal list.
                if (pageCount > 0) {
                    item {
                        Spacer(modifier = Modifier.size(width = widthDp, height = heightDp))
                    }
                }
            }
        }
    }
}

/**
 * The pager scrolls page by page, and zoom transforms the whole pager layer, so one shared scale
 * and offset apply to whatever page is shown.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun BooksBookContents(
    data: BookPagesData,
    state: BookReaderPageState,
    onUpdateSelectedPosition: (BookReaderPageState) -> Unit,
    onToggleSlider: () -> Unit,
    onHideSlider: () -> Unit,
    imageContent: @Composable (Int, Dp, Dp) -> Unit,
) {
    // The page count lambda reads data each time the pager asks, so a new page list changes the
    // count without recreating the state.
    val pagerState = rememberPagerState(initialPage = state.selectedPosition, pageCount = { data.pageCount })
    // Scale is saved across configuration changes, but the offset below uses plain remember and
    // restarts at zero.
    val zoomScale = rememberSaveable(init = BooksInitialScaleFactory) as MutableFloatState
    var scale by zoomScale
    val zoomOffset = remember { mutableStateOf(Offset.Zero) }
    var offset by zoomOffset
    var height by remember { mutableIntStateOf(0) }
    val heightDp = height.convertPixelToDp()
    var width by remember { mutableIntStateOf(0) }
    val widthDp = width.convertPixelToDp()
    // True exactly at 1x. It gates pager swiping and panning, and it triggers the reset coroutine.
    val isReset = remember { derivedStateOf { scale == 1f } }
    val isResetState: Boolean by isReset

    // Keyed on the whole state object, so any differing state snaps the pager to its selected
    // position without animation, even if only another field changed.
    LaunchedEffect(state) { pagerState.scrollToPage(page = state.selectedPosition) }
    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
    LaunchedEffect(isDragged) { if (isDragged) onHideSlider() }
    // Each settled page change drops any zoom and reports the page back. All three index arguments
    // are set to that page, with the MAIN_CONTENT caller.
    LaunchedEffect(pagerState.currentPage) {
        val page = pagerState.currentPage
        offset = Offset.Zero
        scale = 1f
        onUpdateSelectedPosition(BookReaderPageState(page, page, page, BookReaderCaller.MAIN_CONTENT))
    }
    // Runs again each time the at-1x flag flips, with the live flag and the shared zoom states.
    LaunchedEffect(isResetState) { BooksZoomResetCoroutine(isReset, zoomScale, zoomOffset) }

    // During a pinch the scale may dip to 0.25 and is snapped back to 1 when the gesture ends.
    // Panning applies only while zoomed, and the pan grows with scale. Example: at 2x a 10 px drag
    // moves the offset 20 px before clamping.
    val transformableState = rememberTransformableState { zoomChange, panChange, _ ->
        scale = changeScale(scale, zoomChange, 0.25f)
        if (!isResetState) {
            offset = calculateNewOffset(scale, IntSize(width, height), panChange * scale, offset)
        }
    }
    // Ends any shrink-below-1 overshoot once the fingers lift. Because the result is 1, isReset
    // turns true and its effect runs.
    LaunchedEffect(transformableState.isTransformInProgress) {
        if (!transformableState.isTransformInProgress && scale < 1f) scale = 1f
    }

    // Swiping is turned off while zoomed, so drags pan the page instead of changing pages.
    // onSizeChanged comes before graphicsLayer, so the stored size is the unscaled layout size.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged {
                height = it.height
                width = it.width
            }
            .graphicsLayer {
                // Clamps again against the current scale every frame without changing the stored
                // offset. Example: width 1000 at 2x allows ±500, so an offset of 400 draws as is.
                // At 1.5x the limit is ±250, so it draws at 250.
                val newOffset = calculateNewOffset(
                    scale,
                    IntSize(size.width.toInt(), size.height.toInt()),
                    Offset.Zero,
                    offset,
                )
                translationX = newOffset.x
                translationY = newOffset.y
                scaleX = scale
                scaleY = scale
                // Scaling around the centre matches calculateNewOffset's symmetric limits of ±half
                // the overflow.
                transformOrigin = TransformOrigin.Center
            }
            .pointerInput(Unit) { BooksZoomGestureCoroutine(zoomScale, zoomOffset, onToggleSlider) }
            .transformable(state = transformableState),
        userScrollEnabled = isResetState,
        reverseLayout = data.bindingDirection == BindingDirection.Right,
    ) { page ->
        imageContent(page, widthDp, heightDp)
    }
}

/**
 * Zooms the whole scrolling list as one layer. The inner list scrolls only at 1x, so while zoomed
 * a drag pans the layer instead.
 */
@Composable
private fun DocumentBookContents(
    state: BookReaderPageState,
    data: BookPagesData,
    containerWidth: Dp,
    onUpdateSelectedPosition: (BookReaderPageState) -> Unit,
    onToggleSlider: () -> Unit,
    onHideSlider: () -> Unit,
    imageContent: @Composable (Int, Dp, Dp) -> Unit,
) {
    var height by remember { mutableIntStateOf(0) }
    var width by remember { mutableIntStateOf(0) }
    // Same saved scale as the pager view, with its own initial factory.
    val zoomScale = rememberSaveable(init = DocumentInitialScaleFactory) as MutableFloatState
    var scale by zoomScale
    val zoomOffset = remember { mutableStateOf(Offset.Zero) }
    var offset by zoomOffset
    val isReset = remember { derivedStateOf { scale == 1f } }
    val isResetState: Boolean by isReset

    // Same reset hook as the pager view, calling the Document coroutine.
    LaunchedEffect(isResetState) { DocumentZoomResetCoroutine(isReset, zoomScale, zoomOffset) }

    // The minimum here is 1, so pinching never shrinks the list below its laid-out size. Panning
    // is always passed on, and at 1x calculateNewOffset clamps it to zero anyway.
    val transformableState = rememberTransformableState { zoomChange, panChange, _ ->
        scale = changeScale(scale, zoomChange, 1f)
        // At scale 1 the limits are 0, so any pan leaves the offset at (0, 0).
        offset = calculateNewOffset(scale, IntSize(width, height), panChange * scale, offset)
    }
    LaunchedEffect(transformableState.isTransformInProgress) {
        if (!transformableState.isTransformInProgress && scale < 1f) scale = 1f
    }

    // The gesture handler is keyed on onToggleSlider, so a new callback instance restarts it with
    // the current lambda.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged {
                height = it.height
                width = it.width
            }
            .graphicsLayer {
                // Same per-frame clamping as the pager view, using the layer's current size.
                val newOffset = calculateNewOffset(
                    scale,
                    IntSize(size.width.toInt(), size.height.toInt()),
                    Offset.Zero,
                    offset,
                )
                translationX = newOffset.x
                translationY = newOffset.y
                scaleX = scale
                scaleY = scale
                transformOrigin = TransformOrigin.Center
            }
            .pointerInput(onToggleSlider) { DocumentZoomGestureCoroutine(zoomScale, zoomOffset, onToggleSlider) }
            .transformable(state = transformableState),
    ) {
        // The list scroll is enabled only when the zoom is back at exactly 1.
        BookContents(
            state = state,
            data = data,
            isScrollEnabled = isResetState,
            containerWidth = containerWidth,
            onUpdateSelectedPosition = onUpdateSelectedPosition,
            onHideSlider = onHideSlider,
            imageContent = imageContent,
        )
    }
}

/**
 * When visible, shows the slider or thumbnail strip over the page-number row, with the list and
 * download buttons.
 */
@Composable
private fun BoxScope.PageSwitcher(
    data: BookPagesData,
    containerHeight: Dp,
    state: BookReaderPageState,
    isDownloadEnabled: Boolean,
    isVisible: Boolean,
    hasBottomMargin: Boolean,
    onClickListIcon: () -> Unit,
    onClickDownloadIcon: () -> Unit,
    sliderContent: @Composable (Float) -> Unit,
    thumbNailContent: @Composable (Float) -> Unit,
) {
    // Animates from 0 to 1 on show. Content is composed only while isVisible is true, so hiding
    // removes the bar at once and only the opening is animated.
    val alphaRate: Float by animateFloatAsState(
        targetValue = if (isVisible) 1f else 0f,
        label = "表示する割合",
    )
    val firstPage = state.firstPage
    val lastPage = state.lastPage
    // Vertical books always count as left-to-right, whatever their binding.
    val isLeftToRight = data.bindingDirection == BindingDirection.Left ||
        data.scrollDirection == ScrollDirection.Vertical
    // Example with pageCount 10: first 2 and last 3 gives "3-4/10", and first equal to last at 0
    // gives "1/10". Indices are 0-based and shown 1-based.
    val pageText = if (firstPage != lastPage) {
        // 現在、２ページ以上を表示したときは first-last で表示する
        "${firstPage + 1}-${lastPage + 1}/${data.pageCount}"
    } else {
        "${firstPage + 1}/${data.pageCount}"
    }
    if (isVisible) {
        // The height cap grows with alphaRate, from 0 up to the container height, so the bar opens
        // upwards from the bottom.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .heightIn(max = alphaRate * containerHeight)
                .background(Color.Black.copy(alpha = 0.6f)),
        ) {
            Column {
                // スライダーの表示制御
                // 最下部に表示するスライダー
                if (isLeftToRight) {
                    // Paging types other than Slider and Thumbnails show no control, and only the
                    // number row is left.
                    when (data.pagingType) {
                        PagingType.Slider -> sliderContent(alphaRate)

                        PagingType.Thumbnails -> thumbNailContent(alphaRate)

                        else -> Unit
                    }
                } else {
                    // Right-bound horizontal books lay the controls out right to left
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                        // Same choice as above, laid out right to left.
                        when (data.pagingType) {
                            PagingType.Slider -> sliderContent(alphaRate)

                            PagingType.Thumbnails -> thumbNailContent(alphaRate)

                            else -> Unit
                        }
                    }
                }
                // ページ番号、本一覧&ダウンロードボタン
                Box(
                    modifier = Modifier
                        .padding(
                            start = 8.dp,
                            end = 8.dp,
                            bottom = if (hasBottomMargin) 8.dp else 16.dp,
                        )
                        .fillMaxWidth()
                        .height(48.dp),
                ) {
                    // Both the 32 dp box and the 24 dp icon inside it call onClickListIcon, so the
                    // whole box is tappable.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .size(32.dp)
                            .clickable { onClickListIcon() },
                    ) {
                        Icon(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(24.dp)
                                .clickable { onClickListIcon() },
                            painter = painterResource(li.yapp.sdk.R.drawable.ic_table),
                            contentDescription = null,
                            tint = Color.White,
                        )
                    }
                    Box(modifier = Modifier.align(Alignment.Center)) {
                        // Fills the width and centres the text, so it stays centred between the
                        // two 32 dp buttons.
                        Text(
                            text = pageText,
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.White,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                    // The download button appears only for downloadable books. When disabled it is
                    // shown at half alpha and ignores taps.
                    if (data.downloadable) {
                        val downloadAlpha: Float by animateFloatAsState(
                            targetValue = if (isDownloadEnabled) 1f else 0.5f,
                            label = "downloadAlpha",
                        )
                        Box(
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .size(32.dp)
                                .alpha(downloadAlpha)
                                .clickable(enabled = isDownloadEnabled) { onClickDownloadIcon() },
                        ) {
                            Icon(
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .size(24.dp),
                                painter = painterResource(li.yapp.sdk.R.drawable.ic_download),
                                contentDescription = null,
                                tint = Color.White,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders BookContents with fixed sample values: right-bound, horizontal, scrolling disabled, and
 * each page drawn as its index in text.
 */
@Composable
private fun TestRowReader() {
    BookContents(
        state = BookReaderPageState(0, 0, 0, BookReaderCaller.INIT),
        data = BookImageListPagesData(
            "id",
            "title",
            BindingDirection.Right,
            "buyButtonLabel",
            null,
            PagingType.Slider,
            ScrollDirection.Horizontal,
            true,
            "utmParam",
            true,
            true,
            true,
            null,
            emptyList(),
        ),
        isScrollEnabled = false,
        containerWidth = 8.dp,
        onUpdateSelectedPosition = {},
        onHideSlider = {},
        imageContent = { page, _, _ -> Text(text = page.toString()) },
    )
}

/**
 * Multiplies by the pinch factor and clamps to at most 5. Example: 4 × 1.5 = 6 gives 5. With
 * minScale 1, 0.8 × 0.9 = 0.72 gives 1.
 */
private fun changeScale(currentScale: Float, zoomChange: Float, minScale: Float): Float =
    (currentScale * zoomChange).coerceIn(minScale, 5f)

/**
 * Moves [currentOffset] by [offsetChange] while keeping content of [size] scaled by [scale] inside its bounds.
 */
private fun calculateNewOffset(scale: Float, size: IntSize, offsetChange: Offset, currentOffset: Offset): Offset {
    // The offset limit is half the overflow of the scaled content on each axis. Example: 1000×800
    // at 2x allows ±500 and ±400. At scale 1 or below the limit is 0, so the offset is forced to
    // zero.
    val newOffset = currentOffset + offsetChange
    val scaleDiff = scale - 1f
    val maxX = max(0f, size.width * scaleDiff / 2)
    val maxY = max(0f, size.height * scaleDiff / 2)
    return Offset(newOffset.x.coerceIn(-maxX, maxX), newOffset.y.coerceIn(-maxY, maxY))
}

// The zoom state that BooksZoomGestureCoroutine, BooksZoomResetCoroutine and their Document twins read and write.
internal fun getBooksZoomScale(zoomScale: MutableFloatState): Float = zoomScale.floatValue
/**
 * Writes go through the snapshot state, so the graphicsLayer blocks and derived isReset pick them
 * up on the next frame.
 */
internal fun setBooksZoomScale(zoomScale: MutableFloatState, scale: Float) { zoomScale.floatValue = scale }
internal fun setBooksZoomOffset(zoomOffset: MutableState<Offset>, offset: Offset) { zoomOffset.value = offset }
/**
 * Reads the flag's current value on each call, not a copy taken earlier.
 */
internal fun isBooksContentsReady(isReady: State<Boolean>): Boolean = isReady.value
internal fun getDocumentZoomScale(zoomScale: MutableFloatState): Float = zoomScale.floatValue
internal fun setDocumentZoomScale(zoomScale: MutableFloatState, scale: Float) { zoomScale.floatValue = scale }
internal fun setDocumentZoomOffset(zoomOffset: MutableState<Offset>, offset: Offset) { zoomOffset.value = offset }
internal fun isDocumentContentsReady(isReady: State<Boolean>): Boolean = isReady.value

// The list state that VisiblePagesCollector reads and writes.
internal fun isScrollInProgress(scrollInProgress: MutableState<Boolean>): Boolean = scrollInProgress.value
/**
 * Writes the plain MutableState created in BookContents, which the collector also receives.
 */
internal fun setScrollInProgress(scrollInProgress: MutableState<Boolean>, value: Boolean) { scrollInProgress.value = value }
internal fun isAwaitingPage(awaitingPage: MutableState<Boolean>): Boolean = awaitingPage.value
/**
 * The outside-change effect in BookContents clears this before marking a scroll in progress.
 */
internal fun setAwaitingPage(awaitingPage: MutableState<Boolean>, value: Boolean) { awaitingPage.value = value }
internal fun getCurrentPageIndex(currentPageIndex: MutableIntState): Int = currentPageIndex.intValue
internal fun isPageUpdateSkipped(skipPageUpdate: MutableState<Boolean>): Boolean = skipPageUpdate.value
internal fun setPageUpdateSkipped(skipPageUpdate: MutableState<Boolean>, value: Boolean) { skipPageUpdate.value = value }
/**
 * Reads whichever viewport state was passed to it. For horizontal lists this is the width state.
 */
internal fun getViewportHeight(viewportHeight: MutableIntState): Int = viewportHeight.intValue
