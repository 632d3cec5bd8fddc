/*
 * Provides two Compose page grids, both built on BookGridListContainer, which draws each cell
 * through the trailing lambda with that cell's index. The image grid loads each page's URL with
 * Coil. The PDF grid renders each page to a bitmap asynchronously and leaves the cell empty until
 * the bitmap arrives. Both grids pass the reader's last saved position to the close action, so
 * closing returns to that page.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.PdfPages
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel

/**
 * The grid of an image book's pages; a tapped page, or the close button (the page the book opened
 * on), goes back to the reader.
 */
@Composable
internal fun ImageBookList(
    modifier: Modifier,
    state: BookReaderViewModel.State.Loaded,
    onSelected: (Int) -> Unit,
) {
    // The cast throws unless the loaded state holds image page data, so call this only for image
    // books.
    val pages = (state.pageData as BookImageListPagesData).pageData
    BookGridListContainer(modifier, state, onSelected, { onSelected(state.lastSavedPosition) }) { _, index ->
        AsyncImage(
            model = pages[index].imageUrl,
            contentDescription = "ページ${index + 1}の画像",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
        )
    }
}

/** The grid of a PDF book's pages, drawn [PdfPages.width] pixels wide. */
@Composable
internal fun PdfBookList(
    modifier: Modifier,
    state: BookReaderViewModel.State.Loaded,
    pages: PdfPages,
    onSelected: (Int) -> Unit,
) {
    // If the PDF data cannot return a page for an index, that cell draws nothing.
    BookGridListContainer(modifier, state, onSelected, { onSelected(state.lastSavedPosition) }) { _, index ->
        val page = pages.pageData.getPage(index) ?: return@BookGridListContainer
        // The bitmap is requested with the width and twice the width; for example, a width of 540
        // asks with 540 and 1080.
        val bitmap by page.bitmap(pages.width, pages.width * 2).collectAsStateWithLifecycle(initialValue = null)
        // The bitmap is null until rendering ends, so the cell stays blank in the meantime.
        bitmap?.let {
            Image(bitmap = it.asImageBitmap(), contentDescription = "", modifier = Modifier.fillMaxSize())
        }
    }
}
