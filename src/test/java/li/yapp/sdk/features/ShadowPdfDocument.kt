/*
 * Replaces PdfDocument under Robolectric. startPage hands out a Page whose canvas draws onto a
 * bitmap of the page size, and finishPage records only the page's info. writeTo then writes a
 * minimal PDF with a catalog, a page tree, one page object per finished page, and a
 * cross-reference table of byte offsets. Once close sets the flag, the page and write calls fail.
 */
package li.yapp.sdk.features

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import java.io.OutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Android's PDF writer, whose native part Robolectric lacks: a plain stand-in whose pages are drawn
 * on bitmaps of their size and written as empty pages of that size (`/MediaBox`), leaving out what
 * was drawn on them.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    /**
     * Only finished pages are listed; a started page that is never finished is left out.
     */
    private val pages = mutableListOf<PdfDocument.PageInfo>()
    private var closed = false

    @Implementation
    fun startPage(pageInfo: PdfDocument.PageInfo): PdfDocument.Page {
        check(!closed) { "document is closed!" }
        val canvas = Canvas(Bitmap.createBitmap(pageInfo.pageWidth, pageInfo.pageHeight, Bitmap.Config.ARGB_8888))
        // PdfDocument.Page has no public constructor, so it is built by reflection from the canvas
        // and the page info.
        return ReflectionHelpers.callConstructor(
            PdfDocument.Page::class.java,
            ClassParameter.from(Canvas::class.java, canvas),
            ClassParameter.from(PdfDocument.PageInfo::class.java, pageInfo),
        )
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) {
        check(!closed) { "document is closed!" }
        pages += page.info
    }

    @Implementation
    fun getPages(): List<PdfDocument.PageInfo> = pages.toList()

    @Implementation
    fun writeTo(out: OutputStream) {
        check(!closed) { "document is closed!" }
        // Object 1 is the catalog, object 2 the page tree, and finished page i is object i+3. With
        // two pages, Kids is [3 0 R 4 0 R] and Count is 2.
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${it + 3} 0 R" }}] /Count ${pages.size} >>",
        ) + pages.map { "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 ${it.pageWidth} ${it.pageHeight}] >>" }
        val text = StringBuilder("%PDF-1.4\n")
        // Each offset is taken before its object is appended. Since the text is all ASCII written
        // as ISO-8859-1, character counts equal byte offsets.
        val offsets = objects.mapIndexed { index, body ->
            text.length.also { text.append("${index + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = text.length
        // Entry 0 is the required free entry, so Size is the object count plus one.
        text.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        // Each offset is zero-padded to ten digits, as each cross-reference entry needs.
        offsets.forEach { text.append("%010d 00000 n \n".format(it)) }
        text.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        out.write(text.toString().toByteArray(Charsets.ISO_8859_1))
    }

    @Implementation
    fun close() {
        closed = true
    }

    @Implementation
    protected fun finalize() = Unit
}
