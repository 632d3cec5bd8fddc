/*
 * Runs the Compose e-book reader screen: BookReader holds the current page state, shows a toast
 * when a download finishes, and fills the page, thumbnail and slider slots of BookReaderContainer.
 * Each page is drawn by ImageContent for image-list books, loaded through Coil, or by PdfContent
 * for PDF books, which collects a rendered bitmap flow. Both size a page to fill the cross axis of
 * the scroll direction while keeping its aspect ratio, and show a loading indicator in that same
 * box until the page is ready. Page changes from the container, the thumbnails and the slider all
 * replace the one shared pageState and then report its selected position through onChangePage.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import android.graphics.Bitmap
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.Size
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.util.DataLoadingState
import li.yapp.sdk.core.presentation.util.convertDpToPixel
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicator
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicatorSize
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData
import li.yapp.sdk.features.ebook.domain.entity.ScrollDirection
import li.yapp.sdk.features.ebook.presentation.model.BookReaderCaller
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState
import li.yapp.sdk.features.ebook.presentation.view.model.ThumbnailViewData

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
internal fun BookReader(
    modifier: Modifier,
    pageData: BookPagesData,
    downloadState: DataLoadingState<Unit>,
    initialPage: Int,
    isPageSwitcherEnabled: Boolean,
    thumbnailViewData: ThumbnailViewData?,
    downloadFileToLocal: () -> Unit,
    resetDownloadState: () -> Unit,
    onClickListIcon: () -> Unit,
    onChangePage: (Int) -> Unit,
    finish: () -> Unit
) {
    // Recomputed whenever downloadState changes, this is false only while a download is Loading,
    // and it is passed to the container as isDownloadEnabled.
    val isFinishEnabled by remember(downloadState) {
        derivedStateOf {
            downloadState !is DataLoadingState.Loading
        }
    }

    // Back presses always go to finish, whatever the download state.
    BackHandler { finish() }

    // Remembered without keys, so a later change of initialPage does not reset it; it starts with
    // initialPage in all three Int slots and the INIT caller.
    var pageState by remember {
        mutableStateOf(
            BookReaderPageState(initialPage, initialPage, initialPage, BookReaderCaller.INIT)
        )
    }

    val context = LocalContext.current
    // The effect restarts for each new downloadState; on Loaded it calls resetDownloadState before
    // showing the completion toast, and other states do nothing.
    LaunchedEffect(key1 = downloadState) {
        if (downloadState is DataLoadingState.Loaded) {
            resetDownloadState()
            Toast.makeText(context, R.string.ebooks_download_completed, Toast.LENGTH_SHORT).show()
        }
    }

    // Every page-changing callback below follows the same order: replace pageState first, then
    // send its selectedPosition to onChangePage.
    BookReaderContainer(
        modifier = modifier,
        pagesData = pageData,
        selectedPageState = pageState,
        isDownloadEnabled = isFinishEnabled,
        hasBottomMargin = isPageSwitcherEnabled,
        onUpdateSelectedPosition = { data ->
            pageState = data
            onChangePage(pageState.selectedPosition)
        },
        onClickListIcon = onClickListIcon,
        onClickDownloadIcon = downloadFileToLocal,
        onClose = { finish() },
        imageContent = { index, width, height ->
            // Pages are only drawn once the available area has a positive size
            if (width > 0.dp && height > 0.dp) {
                // Dispatches on the concrete page data type, so image-list and PDF books each get
                // their own renderer with the same index and area size.
                when(pageData) {
                    is BookImageListPagesData -> ImageContent(pageData, index, width, height)
                    is BookPdfPagesData -> PdfContent(pageData, index, width, height)
                }
            }
        },
        thumbNailContent = { alpha ->
            if (thumbnailViewData != null) {
                // Thumbnails are built only when thumbnailViewData is present, faded by the alpha
                // the container supplies.
                BookThumbNail(
                    modifier = Modifier.alpha(alpha),
                    selectedPageState = pageState,
                    pageData = pageData,
                    thumbnailData = thumbnailViewData,
                    changePage = { page ->
                        pageState = page
                        onChangePage(page.selectedPosition)
                    }
                )
            }
        },
        sliderContent = { alpha ->
            BookSlider(
                modifier = Modifier
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                    .alpha(alpha),
                readerPageState = pageState,
                pageCount = pageData.pageCount,
                onChangePosition = { page ->
                    pageState = page
                    onChangePage(page.selectedPosition)
                }
            )
        }
    )
}

@Composable
private fun ImageContent(
    data: BookImageListPagesData,
    index: Int,
    maxWidth: Dp,
    maxHeight: Dp,
) {
    // Index must be valid for data.pageData, since the page is read directly by position.
    val page = data.pageData[index]
    val imageUrl = page.imageUrl
    // Keeps the page aspect ratio: horizontal fills maxHeight, so a 600x800 page with maxHeight
    // 400dp becomes 300dp by 400dp; vertical fills maxWidth, so the same page with maxWidth 360dp
    // becomes 360dp by 480dp.
    val (width, height) = key(page) {
        when(data.scrollDirection) {
            ScrollDirection.Horizontal -> page.width.toFloat() / page.height.toFloat() * maxHeight to maxHeight
            ScrollDirection.Vertical -> maxWidth to page.height.toFloat() / page.width.toFloat() * maxWidth
        }
    }
    // Loads at full source resolution, tags the request with its URL and uses the URL as the disk
    // cache key, so the same page URL is cached once on disk.
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .size(Size.ORIGINAL)
            .tag(String::class.java, imageUrl)
            .diskCacheKey(imageUrl)
            .diskCachePolicy(CachePolicy.ENABLED)
            .scale(Scale.FIT)
            .build()
    )
    // Empty and Error draw nothing, while Loading reserves the same width and height the finished
    // image will take.
    when(painter.state) {
        is AsyncImagePainter.State.Empty -> Unit
        is AsyncImagePainter.State.Error -> Unit
        is AsyncImagePainter.State.Loading -> {
            Box(
                modifier = Modifier
                    .height(height)
                    .width(width),
            ) {
                LoadingIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.LightGray,
                    size = LoadingIndicatorSize.FullScreen
                )
            }
        }
        is AsyncImagePainter.State.Success -> {
            Image(
                painter = painter,
                contentDescription = "ページ${index + 1}の画像",
                modifier = Modifier
                    .width(width)
                    .height(height),
                contentScale = ContentScale.Fit,
                )
        }
    }
}

@Composable
private fun PdfContent(
    data: BookPdfPagesData,
    index: Int,
    maxWidth: Dp,
    maxHeight: Dp,
) {
    // A page that getPage cannot supply is skipped and nothing is drawn for it.
    val page = data.pageData.getPage(index) ?: return
    val pageSize = data.getPageSize(index)
    // Horizontal uses the full maxHeight; vertical scales the page height to maxWidth, so a 595 by
    // 842 page at maxWidth 360dp gets about 509dp.
    val height = key(data, index) {
        when(data.scrollDirection) {
            ScrollDirection.Horizontal -> maxHeight
            ScrollDirection.Vertical -> pageSize.height * maxWidth / pageSize.width
        }
    }
    // Mirrors the height rule: horizontal scales width to maxHeight, so 595 by 842 at maxHeight
    // 400dp gives about 283dp, while vertical takes all of maxWidth.
    val width = key(data, index) {
        when(data.scrollDirection) {
            ScrollDirection.Horizontal -> pageSize.width * maxHeight / pageSize.height
            ScrollDirection.Vertical -> maxWidth
        }
    }
    // The bitmap is requested at the full available area in pixels, not at the computed page size,
    // and the flow is collected with the lifecycle, starting as null until the first emission.
    val bitmap: Bitmap? by page.bitmap(
        maxWidth.convertDpToPixel().toInt(),
        maxHeight.convertDpToPixel().toInt()
    ).collectAsStateWithLifecycle(initialValue = null)
    Box(
        modifier = Modifier
            .height(height)
            .width(width),
    ) {
        // Until a bitmap arrives, the box keeps its final size and shows a centered indicator.
        if (bitmap == null) {
            LoadingIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.LightGray,
                size = LoadingIndicatorSize.FullScreen
            )
        } else {
            // The rendered page is centered in its box with a thin black shadow.
            Image(
                bitmap = bitmap!!.asImageBitmap(),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .shadow(
                        elevation = 2.dp,
                        ambientColor = Color(0xFF000000),
                        spotColor = Color(0xFF000000)
                    ),
            )
        }

    }
}
