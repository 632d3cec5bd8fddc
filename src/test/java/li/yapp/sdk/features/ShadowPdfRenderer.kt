package li.yapp.sdk.features

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Size
import java.io.FileInputStream
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Android's PDF renderer, whose PDFium Robolectric lacks: a plain stand-in that reads the pages
 * (`/Type /Page` objects and their `/MediaBox`) from the file's bytes and renders each page as one
 * plain colour, drawing nothing of its content.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject
    private lateinit var real: PdfRenderer

    /** The size of each page, in points. */
    internal var pages: List<Size> = emptyList()

    /** Whether the app has closed it. */
    internal var closed = false

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        // Read through the JDK's stream, which leaves the ParcelFileDescriptor open, to its owner.
        val text = FileInputStream(input.fileDescriptor).use { it.readBytes() }.toString(Charsets.ISO_8859_1)
        val box = Regex("""/MediaBox\s*\[\s*([-\d.]+)\s+([-\d.]+)\s+([-\d.]+)\s+([-\d.]+)\s*]""")
        fun sizeIn(part: String): Size? = box.find(part)?.destructured?.let { (x0, y0, x1, y1) ->
            Size((x1.toFloat() - x0.toFloat()).toInt(), (y1.toFloat() - y0.toFloat()).toInt())
        }
        val whole = sizeIn(text) ?: Size(612, 792)
        pages = text.split("endobj").filter { Regex("""/Type\s*/Page(?![A-Za-z])""").containsMatchIn(it) }
            .map { sizeIn(it) ?: whole }
        if (pages.isEmpty()) throw IOException("file not in PDF format or corrupted")
        last = this
    }

    @Implementation
    fun getPageCount(): Int = pages.size

    @Implementation
    fun openPage(index: Int): PdfRenderer.Page {
        require(index in pages.indices) { "Invalid page index" }
        return ReflectionHelpers.callConstructor(
            PdfRenderer.Page::class.java,
            ClassParameter.from(PdfRenderer::class.java, real),
            ClassParameter.from(Int::class.javaPrimitiveType, index),
        )
    }

    @Implementation
    fun shouldScaleForPrinting(): Boolean = false

    @Implementation
    fun close() {
        closed = true
    }

    @Implementation
    protected fun finalize() = Unit

    companion object {
        /** The renderer opened last. */
        internal var last: ShadowPdfRenderer? = null
    }
}

/** A page of [ShadowPdfRenderer]: its size from the file; rendering fills the bitmap with [COLOUR]. */
@Implements(PdfRenderer.Page::class)
class ShadowPdfRendererPage {
    private var index = 0
    private var size = Size(0, 0)

    @Implementation
    protected fun __constructor__(renderer: PdfRenderer, index: Int) {
        this.index = index
        size = Shadow.extract<ShadowPdfRenderer>(renderer).pages[index]
    }

    @Implementation
    fun getIndex(): Int = index

    @Implementation
    fun getWidth(): Int = size.width

    @Implementation
    fun getHeight(): Int = size.height

    @Implementation
    fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
        destination.eraseColor(COLOUR)
    }

    @Implementation
    fun close() = Unit

    @Implementation
    protected fun finalize() = Unit

    companion object {
        const val COLOUR = Color.LTGRAY
    }
}
