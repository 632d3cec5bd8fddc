package li.yapp.sdk.features.ebook.domain.entity

import android.graphics.Bitmap
import android.util.Size
import kotlinx.coroutines.flow.Flow

/**
 * The pages of a PDF for a list or thumbnails, drawn [width] pixels wide.
 */
data class PdfPages(
    val pageCount: Int,
    val getPageBitmap: (Int, Int, Int) -> Bitmap,
    val pageData: Source,
    val width: Int,
) {
    fun getPage(index: Int): Page? = pageData.getPage(index)

    /** Renders the pages of one opened PDF. */
    interface Source {
        val pageCount: Int
        fun pageSize(index: Int): Size
        fun render(index: Int, width: Int, height: Int): Bitmap
        fun getPage(index: Int): Page?

        /** Closes the PDF: its pages can't be drawn after. */
        fun close()
    }

    /** One page; [bitmap] emits it drawn into [width] x [height] pixels. */
    interface Page {
        fun bitmap(width: Int, height: Int, highQuality: Boolean = true): Flow<Bitmap?>
    }
}
