/*
 * Fetches a PDF over HTTP into the app's cache directory, then opens it with PdfRenderer and hands
 * back a PdfPages.Source that measures and draws pages on demand. downloadPdf runs both the
 * download and the opening on the IO dispatcher. The returned PdfSource owns the renderer until
 * close. Each PdfPage it makes renders through that same source, so all access to the renderer is
 * synchronized on it.
 */
package li.yapp.sdk.features.ebook.data.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Size
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import li.yapp.sdk.features.ebook.domain.entity.PdfPages
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads a book's PDF into the app's cache and renders its pages with [PdfRenderer].
 */
class BookRemotePdfRepository(
    private val okHttpClient: OkHttpClient,
    private val context: Context,
) {
    /** Downloads [url], reporting 0..100 to [onProgress], and opens the file. */
    suspend fun downloadPdf(url: String, onProgress: suspend (Int) -> Unit): PdfPages.Source =
        withContext(Dispatchers.IO) {
            // The name comes from the URL's hash, so a second download of the same URL overwrites
            // the same cache file.
            val file = File(context.cacheDir, "book_${url.hashCode()}.pdf")
            okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                // A failed status or a missing body throws IOException before anything is written
                // to the file.
                if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code}: $url")
                // contentLength is -1 when the server sends no length, and then no progress is
                // reported at all.
                val total = body.contentLength()
                var read = 0L
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val count = input.read(buffer)
                            if (count < 0) break
                            output.write(buffer, 0, count)
                            read += count
                            // Multiplying before dividing keeps the percentage exact in Long math:
                            // 4096 of 8192 bytes read gives 409600 / 8192 = 50.
                            if (total > 0) onProgress((read * 100 / total).toInt())
                        }
                    }
                }
            }
            // The renderer opens the file only after the output stream has been closed, so it
            // reads the complete download.
            PdfSource(PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)))
        }

    /** One open PDF; the renderer shows one page at a time, so rendering is serialized. */
    private class PdfSource(private val renderer: PdfRenderer) : PdfPages.Source {
        override val pageCount: Int = renderer.pageCount

        /**
         * The page is opened and closed again just to read its size in points.
         */
        override fun pageSize(index: Int): Size = synchronized(renderer) {
            renderer.openPage(index).use { Size(it.width, it.height) }
        }

        override fun render(index: Int, width: Int, height: Int): Bitmap = synchronized(renderer) {
            renderer.openPage(index).use { page ->
                val scale = minOf(width.toFloat() / page.width, height.toFloat() / page.height)
                // The page fits inside width x height and keeps its aspect ratio: a 600x800 page
                // asked into 300x300 gets scale min(0.5, 0.375) = 0.375 and a 225x300 bitmap, with
                // each side at least 1 pixel.
                val bitmap = Bitmap.createBitmap(
                    (page.width * scale).toInt().coerceAtLeast(1),
                    (page.height * scale).toInt().coerceAtLeast(1),
                    Bitmap.Config.ARGB_8888,
                )
                // PdfRenderer draws over the bitmap's existing pixels, so without this fill a page
                // with no background of its own would stay transparent.
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                bitmap
            }
        }

        /**
         * An index outside 0 until pageCount gives null rather than a page.
         */
        override fun getPage(index: Int): PdfPages.Page? =
            if (index in 0 until pageCount) PdfPage(this, index) else null

        /** Closes the renderer, and with it the file it read. */
        override fun close() = synchronized(renderer) { renderer.close() }
    }

    private class PdfPage(private val source: PdfSource, private val index: Int) : PdfPages.Page {
        /**
         * Each collection renders the page once, on the IO dispatcher, and emits that single
         * bitmap.
         */
        override fun bitmap(width: Int, height: Int, highQuality: Boolean): Flow<Bitmap?> =
            flow { emit(source.render(index, width, height)) }.flowOn(Dispatchers.IO)
    }
}
