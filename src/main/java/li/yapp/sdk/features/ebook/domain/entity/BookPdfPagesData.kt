/*
 * Wraps an opened PDF source so the reader can treat it as any BookPagesData. The page count, page
 * sizes and bitmaps all come from that one Source. downloadBook saves the book from url, not from
 * the rendered Source.
 */
package li.yapp.sdk.features.ebook.domain.entity

import android.graphics.Bitmap
import android.util.Size

/**
 * A PDF book as the reader shows it: [pageData] renders its pages; [url] is the PDF file's address.
 */
data class BookPdfPagesData(
    override val id: String,
    override val title: String,
    override val bindingDirection: BindingDirection,
    override val pagingType: PagingType,
    override val scrollDirection: ScrollDirection,
    override val downloadable: Boolean,
    override val disableSaveRestartPosition: Boolean,
    override val lastUpdateAt: String?,
    val url: String,
    val pageData: PdfPages.Source,
) : BookPagesData {
    /**
     * Read from the source on each access rather than stored, so it always matches what render and
     * pageSize accept.
     */
    override val pageCount: Int get() = pageData.pageCount

    /** The page at [index] drawn into a bitmap of at most [width] x [height], keeping its ratio. */
    fun getPageBitmap(index: Int, width: Int, height: Int): Bitmap = pageData.render(index, width, height)

    /** The size of the page at [index] in PDF points. */
    fun getPageSize(index: Int): Size = pageData.pageSize(index)
}
