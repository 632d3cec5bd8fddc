/*
 * Turns a book's meta data into loaded pages with progress, saves a loaded book to the device, and
 * keeps the page it reopens on. Page loading runs in a channelFlow so that both branches can send
 * progress from suspending code and callbacks. Any exception inside it ends the flow with a single
 * Error state. Reopen positions are keyed by book id and tagged with a hash of lastUpdateAt:
 * getInitialPosition trusts only a position saved under the same tag, and savePosition always
 * writes the current one.
 */
package li.yapp.sdk.features.ebook.domain.usecase

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import li.yapp.sdk.features.ebook.data.repository.BookDownloadRepository
import li.yapp.sdk.features.ebook.data.repository.BookReaderLocalStateRepository
import li.yapp.sdk.features.ebook.data.repository.BookReaderRepository
import li.yapp.sdk.features.ebook.data.repository.BookRemoteImageRepository
import li.yapp.sdk.features.ebook.data.repository.BookRemotePdfRepository
import li.yapp.sdk.features.ebook.domain.entity.BookDataLoadingState
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPageMetaData
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookLocalState
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPageMetaData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData
import li.yapp.sdk.features.ebook.domain.entity.YLBookData

/**
 * The reader's book: its pages from the preview feed (page images or a PDF), its download to the
 * device, and the page it reopens on.
 */
class BookReaderUseCase(
    private val readerRepository: BookReaderRepository,
    private val pdfRepository: BookRemotePdfRepository,
    private val imageRepository: BookRemoteImageRepository,
    private val downloadRepository: BookDownloadRepository,
    private val localStateRepository: BookReaderLocalStateRepository,
) {
    /** Emits Loading with the progress, then Loaded with the pages, or Error. */
    fun requestBookPages(bookData: YLBookData): Flow<BookDataLoadingState<BookPagesData>> = channelFlow {
        // Sent before any request, so the UI shows 0 percent at once.
        send(BookDataLoadingState.Loading(0))
        // A failure here, as anywhere in this block, reaches the catch at the end and becomes
        // Error.
        when (val meta = readerRepository.requestBookMetaData(bookData.id, bookData.contentType)) {
            is BookImageListPageMetaData -> {
                // All images are downloaded before any size is read. getOrThrow turns a failed
                // download into an exception, so the flow ends in Error and never sends Loaded.
                imageRepository.downloadImages(meta.pagesMetaData.map(Uri::parse)).getOrThrow()
                // Sizes are read one page at a time in feed order, so each PageData stays paired
                // with its URL.
                val pages = meta.pagesMetaData.mapIndexed { index, url ->
                    val size = imageRepository.imageSize(url)
                    // Progress counts measured pages. With 4 pages it sends 25, 50, 75 and 100.
                    // Integer division rounds down, so page 1 of 3 gives 33. An empty list never
                    // enters the loop, so nothing is divided by zero and Loaded follows
                    // Loading(0).
                    send(BookDataLoadingState.Loading((index + 1) * 100 / meta.pagesMetaData.size))
                    BookImageListPagesData.PageData(url, size.width, size.height)
                }
                // The arguments are positional and several Booleans and Strings sit side by side,
                // so any reorder of the constructor would mismatch them without a compile error.
                // isAllowedDownload becomes downloadable.
                send(BookDataLoadingState.Loaded(BookImageListPagesData(
                    meta.bookID, meta.title, meta.bindingDirection, meta.bookTitle, meta.relatedBook,
                    meta.pagingType, meta.scrollDirection, meta.isAllowedDownload, meta.originalSource,
                    meta.disableReloadButton, meta.disableDownloadIcon, meta.disableSaveRestartPosition,
                    meta.lastUpdateAt, pages,
                )))
            }
            is BookPdfPageMetaData -> {
                // The repository reports its own percentages through the callback, and each one is
                // forwarded as Loading. The returned Source is the opened PDF that renders the
                // pages.
                val source = pdfRepository.downloadPdf(meta.pagesMetaData) { send(BookDataLoadingState.Loading(it)) }
                // The PDF's URL is kept as url so that downloadBook can save the file itself.
                send(BookDataLoadingState.Loaded(BookPdfPagesData(
                    meta.bookID, meta.title, meta.bindingDirection, meta.pagingType, meta.scrollDirection,
                    meta.isAllowedDownload, meta.disableSaveRestartPosition, meta.lastUpdateAt,
                    meta.pagesMetaData, source,
                )))
            }
        }
    }.catch { emit(BookDataLoadingState.Error(it.message, it)) }

    /** Saves the book into the device's Downloads: image books as a new PDF, PDF books as they are. */
    suspend fun downloadBook(pageData: BookPagesData): Flow<BookDataLoadingState<Unit>> = when (pageData) {
        is BookImageListPagesData -> downloadRepository.downloadImagesAsPdf(pageData)
        is BookPdfPagesData -> downloadRepository.downloadPdf(pageData.title, pageData.url)
    }.catch { emit(BookDataLoadingState.Error(it.message, it)) }

    /** The page saved for this edition of the book, or 0. */
    suspend fun getInitialPosition(pageData: BookPagesData): Int {
        // With saving disabled the book always opens at page 0, whatever state is stored.
        if (pageData.disableSaveRestartPosition) return 0
        // If nothing is stored for this id, the book also opens at page 0.
        val state = localStateRepository.getStartPosition(pageData.id) ?: return 0
        // A matching position is clamped to the book: a saved 12 in a 10-page book gives 9, and an
        // empty book gives 0. A different hash, meaning lastUpdateAt has changed, gives 0.
        return if (state.hash == pageData.hash()) state.initialPosition.coerceIn(0, maxOf(pageData.pageCount - 1, 0)) else 0
    }

    /**
     * Inserts when no row exists for the id and updates otherwise. The update writes the current
     * hash, so a position saved after the book changes is trusted for the new edition.
     */
    suspend fun savePosition(pageData: BookPagesData, position: Int) {
        if (pageData.disableSaveRestartPosition) return
        val state = BookLocalState(pageData.id, pageData.hash(), position)
        if (localStateRepository.getStartPosition(pageData.id) == null) {
            localStateRepository.insertStartPosition(state)
        } else {
            localStateRepository.updateStartPosition(state)
        }
    }

    /** Tells editions apart: a book updated since the save opens at its start. */
    private fun BookPagesData.hash(): Long = (lastUpdateAt ?: "").hashCode().toLong()
}
