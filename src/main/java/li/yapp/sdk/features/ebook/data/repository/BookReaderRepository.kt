/*
 * Fetches a book's preview feed and turns it into page metadata for the reader.
 * requestBookMetaData awaits the feed off the main thread and reads display and permission flags
 * from its category list through bookCategoryValue. It takes the title and recommendation data
 * from the feed's links. It then builds either PDF metadata from one entry's viewer URL or an
 * image list from every entry's source, depending on the content type the caller passes.
 */
package li.yapp.sdk.features.ebook.data.repository

import android.annotation.SuppressLint
import android.net.Uri
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import li.yapp.sdk.features.ebook.domain.entity.BindingDirection
import li.yapp.sdk.features.ebook.domain.entity.BookContentType
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPageMetaData
import li.yapp.sdk.features.ebook.domain.entity.BookPagesMetaData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPageMetaData
import li.yapp.sdk.features.ebook.domain.entity.PagingType
import li.yapp.sdk.features.ebook.domain.entity.RecommendBook
import li.yapp.sdk.features.ebook.domain.entity.ScrollDirection
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.YLCategoryList

class BookReaderRepository(
    private val service: YLService
) {

    /**
     * Returns the term of the first category whose scheme ends in the given name, or null when
     * none does. The scheme is split on slashes and trailing empty pieces are dropped. For
     * example, "a/book?binding/" yields the pieces "a" and "book?binding", so it matches the name
     * "book?binding".
     */
    private fun YLCategoryList.bookCategoryValue(name: String): String? {
        this.forEach { category ->
            if (category.scheme.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    .let { it[it.size - 1] } == name
            ) {
                return category.term
            }
        }
        return null
    }

    /**
     * メタデータの取得を実行する
     */
    @SuppressLint("CheckResult")
    suspend fun requestBookMetaData(bookID: String, contentType: BookContentType): BookPagesMetaData =
        withContext(Dispatchers.Default) {
            // Runs on Dispatchers.Default. A null feed from the awaited request ends the call with
            // IllegalArgumentException before any field is read.
            val feed = service.requestBookPreviewData(bookID).await()
                ?: throw IllegalArgumentException("Cant connect")

            // Only the term "1" gives left binding. Any other value, or a missing category, gives
            // right binding.
            val bindingDirection = if (feed?.feed?.category?.bookCategoryValue("book?binding") == "1") {
                BindingDirection.Left
            } else {
                BindingDirection.Right
            }

            // Empty when no link has rel "via".
            val bookTitle = feed.feed.link.firstOrNull { it.rel == "via" }?.title ?: ""

            val related =
                feed.feed.link.firstOrNull {
                    it.rel == "related" && it.type == "image/jpeg"
                }

            val relatedLink =
                feed.feed.link.firstOrNull {
                    it.rel == "related" && it.type == "application/json"
                }

            // A recommendation exists only when both related links are present. Its title and link
            // come from the JSON link and its image href from the JPEG link. If either link is
            // missing, the result is null.
            val recommendBook =
                if (related != null && relatedLink != null) {
                    RecommendBook(
                        title = relatedLink.title,
                        href = related.href,
                        relatedLink = relatedLink
                    )
                } else null

            // Each flag below compares one category term to a fixed value, so a missing category
            // yields the default: horizontal scrolling, slider paging, false for the booleans and
            // an empty source.
            val orientation =
                if (feed?.feed?.category?.bookCategoryValue("book?scroll") == "vertical") {
                    ScrollDirection.Vertical
                } else {
                    ScrollDirection.Horizontal
                }

            val pagingType =
                if (feed?.feed?.category?.bookCategoryValue("book?paging_type") == "thumbnail") {
                    PagingType.Thumbnails
                } else {
                    PagingType.Slider
                }

            val allowDownload =
                feed?.feed?.category?.bookCategoryValue("book?download") == "1"

            val originalSource = feed?.feed?.category?.bookCategoryValue("book?utm_source") ?: ""

            val disableReloadButton = feed?.feed?.category?.bookCategoryValue("book?read-from-beginning") == "1"

            // Reads the same book?download term as allowDownload, so these two flags always hold
            // the same value.
            val disableDownloadIcon = feed?.feed?.category?.bookCategoryValue("book?download") == "1"

            val disableSaveRestartPosition = feed?.feed?.category?.bookCategoryValue("book?save_restart_position") == "1"


            // The when covers both content types, and its value is the result returned from
            // withContext.
            when (contentType) {
                // The PDF URL is the file query parameter of the second entry's content src, used
                // only when that entry's content type is text/html. For a src of
                // "/viewer?file=a.pdf" it is "a.pdf". A missing entry, a different type or no file
                // parameter throws FileNotFoundException.
                BookContentType.PDF -> {
                    // pdfのurl
                    val pdfFileUrl = feed.feed.entry.getOrNull(1)
                        ?.takeIf { it.content?.type == "text/html" }
                        ?.let {
                            Uri.parse(it.content?.src ?: "").getQueryParameter("file")
                        } ?: throw FileNotFoundException()

                     BookPdfPageMetaData(
                        bookID = feed.feed.id,
                        title = feed.feed.title,
                        bindingDirection = bindingDirection,
                        bookTitle = bookTitle,
                        relatedBook = recommendBook,
                        pagingType = pagingType,
                        scrollDirection = orientation,
                        isAllowedDownload = allowDownload,
                        originalSource = originalSource,
                        disableReloadButton = disableReloadButton,
                        disableDownloadIcon = disableDownloadIcon,
                        disableSaveRestartPosition = disableSaveRestartPosition,
                        lastUpdateAt = feed.feed.updated,
                        pagesMetaData = pdfFileUrl
                    )
                }
                // Collects each entry's content src in feed order and skips entries without one,
                // so the list can be empty.
                BookContentType.IMAGE -> {
                    val imageUrls = mutableListOf<String>()
                    feed.feed.entry.forEach { bookEntry ->
                        bookEntry.content?.src?.let { src ->
                            imageUrls.add(src)
                        }
                    }
                    BookImageListPageMetaData(
                        bookID = feed.feed.id,
                        title = feed.feed.title,
                        bindingDirection = bindingDirection,
                        bookTitle = bookTitle,
                        relatedBook = recommendBook,
                        pagingType = pagingType,
                        scrollDirection = orientation,
                        isAllowedDownload = allowDownload,
                        originalSource = originalSource,
                        disableReloadButton = disableReloadButton,
                        disableDownloadIcon = disableDownloadIcon,
                        disableSaveRestartPosition = disableSaveRestartPosition,
                        lastUpdateAt = feed.feed.updated,
                        pagesMetaData = imageUrls
                    )
                }
            }
        }
}
