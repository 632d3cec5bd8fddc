/*
 * Renders a horizontal strip of page thumbnails and keeps it in step with the reader's selected
 * page in both directions. The strip holds a start spacer, one item per page and an end spacer, so
 * a list index is always the page position plus one. BookThumbNail keeps the selected and
 * last-settled indices, the caller behind the latest change and the measured widths. A page change
 * from outside scrolls the list so the selected item sits in the centre. When the user scrolls,
 * the thumbnail crossing the centre becomes the page reported through changePage, and
 * BookThumbnailItem draws each entry using ImageContent or PdfContent.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import android.util.Size
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.times
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import kotlinx.coroutines.delay
import li.yapp.sdk.core.presentation.util.convertDpToPixel
import li.yapp.sdk.core.presentation.util.convertPixelToDp
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicator
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicatorSize
import li.yapp.sdk.features.ebook.domain.entity.BindingDirection
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.domain.entity.PagingType
import li.yapp.sdk.features.ebook.domain.entity.PdfPages
import li.yapp.sdk.features.ebook.domain.entity.ScrollDirection
import li.yapp.sdk.features.ebook.presentation.model.BookReaderCaller
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState
import li.yapp.sdk.features.ebook.presentation.view.model.ThumbnailViewData

/**
 * ページサムネイルの横スクロールリスト
 */
@Composable
fun BookThumbNail(
    modifier: Modifier = Modifier,
    selectedPageState: BookReaderPageState,
    pageData: BookPagesData,
    thumbnailData: ThumbnailViewData,
    changePage: (BookReaderPageState) -> Unit,
) {
    // Pixel padding used only in the centring offsets below.
    val thumbnailPadding = convertDpToPixel(8.dp).toInt()
    // A plain Float later used as dp, both as the height of unselected thumbnails and for the
    // strip height; scale 1.5 gives 120.
    val thumbnailWidth = thumbnailData.scale * 80
    // 選択中のサムネイル　PageNumber
    val selectedThumbnail = remember {
        // Holds a list index, not a page position, because index 0 is the start spacer; position 3
        // is stored as 4.
        mutableIntStateOf(selectedPageState.selectedPosition + 1)
    }
    // Updated by the scroll effect once it accepts a selection; while it equals selectedThumbnail
    // the list is treated as settled on that item.
    val lastSelectedThumbnail = remember {
        mutableIntStateOf(selectedPageState.selectedPosition + 1)
    }
    // SLIDER means the strip itself moved the selection, so no programmatic scroll is needed to
    // follow it.
    val lastCaller = remember {
        mutableStateOf(BookReaderCaller.INIT)
    }
    // Gates both user scrolling and whether the centred item may change the selection; it is
    // cleared on an outside page change and set once the list rests on the selected item.
    val isScrollerInProgress = remember { mutableStateOf(false) }
    val isThumbnailVisible = remember { mutableStateOf(true) }

    // Saveable so the initial scroll offset below can use the width measured before recreation.
    val rootWidth = rememberSaveable { mutableFloatStateOf(0f) }
    val currentWidth = remember { mutableFloatStateOf(0f) }
    // Shifts the first visible item by half the free width; with root 1080, item 200 and padding
    // 21 this gives -(1080 - 200 + 21) / 2 = -450.5, used as -450. On first composition
    // currentWidth is still 0.
    val hOffset = -(rootWidth.floatValue - currentWidth.floatValue + thumbnailPadding) / 2
    // Starts at selectedPosition + 1 to skip the start spacer.
    val listState = androidx.compose.foundation.lazy.rememberLazyListState(
        initialFirstVisibleItemIndex = selectedPageState.selectedPosition + 1,
        initialFirstVisibleItemScrollOffset = hOffset.toInt()
    )

    val animatedAlpha by animateFloatAsState(
        targetValue = if (isThumbnailVisible.value) 1f else 0f, label = "thumbnailAlpha"
    )

    // Pixel paddings from the view data become the dp widths of the spacer items at index 0 and
    // pageCount + 1.
    val startSpacerWidth = convertPixelToDp(thumbnailData.startThumbnailPaddingPx)
    val endSpacerWidth = convertPixelToDp(thumbnailData.endThumbnailPaddingPx)

    // A position equal to the current selection is the echo of the strip's own changePage and is
    // ignored. Any other change disables user scrolling, so the centre collector cannot reselect
    // while the list is moved programmatically.
    LaunchedEffect(selectedPageState.selectedPosition) {
        if (selectedPageState.selectedPosition != selectedThumbnail.intValue - 1) {
            isScrollerInProgress.value = false
            lastCaller.value = selectedPageState.lastCaller
            selectedThumbnail.intValue = selectedPageState.selectedPosition + 1
        }
    }

    // Skipped when a slider change has already settled on this index. Otherwise the index is
    // recorded, and scrolling happens only when the change did not come from the strip.
    LaunchedEffect(selectedThumbnail.intValue) {
        if (!(selectedPageState.lastCaller == BookReaderCaller.SLIDER &&
                    lastSelectedThumbnail.intValue == selectedThumbnail.intValue)
        ) {
            lastSelectedThumbnail.intValue = selectedThumbnail.intValue
            if (lastCaller.value == BookReaderCaller.SLIDER) return@LaunchedEffect
            // The pause gives a layout pass time to enlarge the newly selected item and update
            // currentWidth before the offset reads it.
            delay(50)
            // With root 1080, item 200 and padding 21: -(1080 - 200 - 21) / 2 = -429.5, scrolled
            // as -429.
            val hOffset = -(rootWidth.floatValue - currentWidth.floatValue - thumbnailPadding) / 2
            listState.scrollToItem(
                index = lastSelectedThumbnail.intValue, scrollOffset = hOffset.toInt()
            )
        }
    }


    // Lets the long-lived collector below read the newest page state without restarting.
    val currentSelectedPageState by rememberUpdatedState(selectedPageState)

    // 中央に位置するサムネイルを選択ページとして反映する
    LaunchedEffect(listState) {
        // Emits only when the first visible index changes, not on every pixel of scroll.
        snapshotFlow {
            listState.firstVisibleItemIndex
        }.collect {
            // Layout info is empty before the first layout pass.
            if (listState.layoutInfo.visibleItemsInfo.isEmpty()) return@collect

            val centerX = (rootWidth.floatValue / 2).toInt()

            // Picks the first item whose span covers the centre, with both ends inclusive, so on a
            // shared edge the earlier item wins. If the centre falls in the 8 dp gap between
            // items, nothing is found and nothing changes.
            val currentItem =
                listState.layoutInfo.visibleItemsInfo.firstOrNull { centerX <= (it.offset + it.size) && it.offset <= centerX }
            currentItem?.let { item ->
                if (selectedThumbnail.intValue == item.index && lastSelectedThumbnail.intValue == item.index) {
                    isScrollerInProgress.value = true
                    if (!isThumbnailVisible.value) isThumbnailVisible.value = true
                    if (lastCaller.value != BookReaderCaller.SLIDER) lastCaller.value =
                        BookReaderCaller.SLIDER
                } else if (isScrollerInProgress.value) {
                    lastCaller.value = BookReaderCaller.SLIDER
                    selectedThumbnail.intValue = item.index
                    // Page is reported only if it differs from the reader's current position, with
                    // selected, start and end positions all set to the same page.
                    if ((item.index - 1) != currentSelectedPageState.selectedPosition) {
                        changePage(
                            BookReaderPageState(
                                (item.index - 1),
                                (item.index - 1),
                                (item.index - 1),
                                BookReaderCaller.SLIDER
                            )
                        )
                    }
                }
            }
        }
    }

    // The 24 dp added here equals the 16 dp top plus 8 dp bottom padding; with scale 1 the box is
    // 80 + 26 = 106 dp tall.
    Box(modifier = modifier
        .height((thumbnailWidth + 24 + 2).dp)
        .padding(top = 16.dp, bottom = 8.dp)
        .fillMaxWidth()
        .onSizeChanged {
            // Width feeding the centre point and both centring offsets.
            rootWidth.floatValue = it.width.toFloat()
        }) {

        LazyRow(
            modifier = Modifier
                .fillMaxSize()
                .alpha(animatedAlpha),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            userScrollEnabled = isScrollerInProgress.value,
            flingBehavior = object : FlingBehavior {
                // Returns 0 without scrolling, so the list stops where the finger lifts, with no
                // momentum.
                override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
                    return 0f
                }
            }
        ) {
            // Two extra items, one spacer at each end.
            items(pageData.pageCount + 2) { index ->
                BookThumbnailItem(
                    index = index,
                    pagesData = pageData,
                    pageState = selectedPageState,
                    thumbnailPageState = selectedThumbnail,
                    lastThumbnailPageState = lastSelectedThumbnail,
                    startSpacerWidth = startSpacerWidth,
                    endSpacerWidth = endSpacerWidth,
                    thumbnailWidth = thumbnailWidth,
                    selectedThumbnailWidth = 80.dp,
                    currentWidth = currentWidth,
                    onPageSelected = {
                        changePage(it)
                    },
                    thumbnailViewData = thumbnailData,
                )
            }
        }
    }
}

@Composable
private fun ImageContent(pageData: BookImageListPagesData.PageData, index: Int, height: Dp) {
    val imageUrl = pageData.imageUrl
    // Width follows the page's aspect ratio at the given height; a 150×300 page at 80 dp is 40 dp
    // wide.
    val width = key(pageData) {
        pageData.width.toFloat() / pageData.height * height
    }
    // Loads at original size and caches on disk keyed by the URL, so each page image is cached
    // under its own address.
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .size(coil.size.Size.ORIGINAL)
            .tag(String::class.java, imageUrl)
            .diskCacheKey(imageUrl)
            .diskCachePolicy(CachePolicy.ENABLED)
            .scale(Scale.FIT)
            .build()
    )
    // Empty and Error draw nothing, leaving the item without content.
    when (painter.state) {
        is AsyncImagePainter.State.Success -> {
            Image(
                painter = painter,
                contentDescription = "ページ${index + 1}の画像",
                modifier = Modifier
                    .width(width)
                    .height(height)
                    .border(1.dp, Color(0xFFAAAAAA)),
                contentScale = ContentScale.Fit,
            )
        }

        is AsyncImagePainter.State.Loading -> {
            ThumbnailLoadingIndicator(height, width)
        }

        is AsyncImagePainter.State.Empty -> {}

        is AsyncImagePainter.State.Error -> {}
    }
}

@Composable
private fun PdfContent(page: PdfPages.Page, height: Dp, size: Size) {
    // Width uses the PDF page's own aspect ratio, as with image pages.
    val width = key(size) {
        size.width.toFloat() / size.height * height
    }
    val widthPx = convertDpToPixel(width).toInt()
    // Renders the page at the item's pixel size; the flow starts as null, which shows the loading
    // indicator until a bitmap arrives.
    val bitmap = page.bitmap(widthPx, convertDpToPixel(height).toInt(), false)
        .collectAsStateWithLifecycle(initialValue = null)
        .value
        ?.asImageBitmap()
    if (bitmap == null) {
        ThumbnailLoadingIndicator(height, width)
    } else {
        Image(
            bitmap = bitmap,
            contentDescription = "",
            modifier = Modifier
                .width(width)
                .height(height)
                .border(1.dp, Color(0xFFAAAAAA)),
        )
    }
}

@Composable
private fun ThumbnailLoadingIndicator(height: Dp, width: Dp) {
    // Same size as the finished thumbnail, so the strip does not shift when the image replaces it.
    val innerModifier = Modifier
        .height(height)
        .width(width)
    Box(
        modifier = innerModifier
    ) {
        LoadingIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = Color.DarkGray,
            size = LoadingIndicatorSize.FullScreen
        )
    }
}

@Preview
@Composable
private fun TestThumbnail() {
    val thumbnailData = ThumbnailViewData(100, 100, false, null)
    val pageData = BookImageListPagesData(
        "id",
        "title",
        BindingDirection.Left,
        "buyButtonLabel",
        null,
        PagingType.Thumbnails,
        ScrollDirection.Horizontal,
        false,
        "utmParam",
        false,
        false,
        false,
        null,
        listOf(
            BookImageListPagesData.PageData("http://images.example/asset/test.png", 100, 300),
            BookImageListPagesData.PageData("http://images.example/asset/test.png", 150, 300),
            BookImageListPagesData.PageData("http://images.example/asset/test.png", 100, 300),
            BookImageListPagesData.PageData("http://images.example/asset/test.png", 300, 300),
            BookImageListPagesData.PageData("http://images.example/asset/test.png", 100, 300),
        )
    )
    // Preview state selecting position 0 from the page selector.
    val state = BookReaderPageState(0, 3, 1, BookReaderCaller.PAGE_SELECTOR)
    BookThumbNail(
        modifier = Modifier.background(Color.White),
        selectedPageState = state,
        pageData = pageData,
        thumbnailData = thumbnailData,
        changePage = {},
    )
}

/**
 * One item of the thumbnail strip: index 0 is the start spacer, index pageCount + 1 the end spacer,
 * and every index between shows page index - 1, larger while it is the selected one.
 */
@Composable
private fun BookThumbnailItem(
    index: Int,
    pagesData: BookPagesData,
    pageState: BookReaderPageState,
    thumbnailPageState: MutableIntState,
    lastThumbnailPageState: MutableIntState,
    startSpacerWidth: Dp,
    endSpacerWidth: Dp,
    thumbnailWidth: Float,
    selectedThumbnailWidth: Dp,
    currentWidth: MutableFloatState,
    onPageSelected: (BookReaderPageState) -> Unit,
    thumbnailViewData: ThumbnailViewData,
) {
    // List index 0 and pageCount + 1 are spacers; every other index maps to page index - 1.
    when (index) {
        0 -> Spacer(Modifier.width(startSpacerWidth).fillMaxHeight())
        pagesData.pageCount + 1 -> Spacer(Modifier.width(endSpacerWidth).fillMaxHeight())
        else -> {
            val pageIndex = index - 1
            // The selected item is always 80 dp tall whatever the scale, while others use
            // thumbnailWidth as their height.
            val height = if (thumbnailPageState.intValue == index) selectedThumbnailWidth else thumbnailWidth.dp
            Box(
                modifier = Modifier
                    .onGloballyPositioned {
                        // Only the selected item writes its pixel width, which the centring
                        // offsets subtract from the root width.
                        if (thumbnailPageState.intValue == index) currentWidth.floatValue = it.size.width.toFloat()
                    }
                    .clickable {
                        // Tapping the item the strip has settled on does nothing; any other tap
                        // keeps the rest of the page state and marks the page selector as caller.
                        if (lastThumbnailPageState.intValue != index) {
                            onPageSelected(pageState.copy(selectedPosition = pageIndex, lastCaller = BookReaderCaller.PAGE_SELECTOR))
                        }
                    },
            ) {
                // For PDFs, nothing is drawn when pages or the requested page is null.
                when (pagesData) {
                    is BookImageListPagesData -> ImageContent(pagesData.pageData[pageIndex], pageIndex, height)
                    is BookPdfPagesData -> thumbnailViewData.pages?.getPage(pageIndex)?.let {
                        PdfContent(it, height, pagesData.getPageSize(pageIndex))
                    }
                }
            }
        }
    }
}
