/*
 * Saves an ebook as a PDF in one of two ways and reports progress as a cold flow of loading
 * states. One path fetches every page image through the Coil loader, draws each onto a PdfDocument
 * page and writes the document to a file URI supplied by BookFileUtil. The other hands a remote
 * PDF URL to the system DownloadManager and polls its row until it succeeds, fails or disappears.
 * Both paths emit Loading updates from 0 to 100 and finish with Loading(100) followed by Loaded,
 * unless an exception ends the flow first.
 */
package li.yapp.sdk.features.ebook.data.repository

import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Environment
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import li.yapp.sdk.features.ebook.data.repository.util.BookFileUtil
import li.yapp.sdk.features.ebook.domain.entity.BookDataLoadingState
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData

class BookDownloadRepository(
    private val context: Context,
    private val downloadManager: DownloadManager,
    private val imageLoader: ImageLoader
) {

    /**
     * Progress from the page loop is emitted into this same flow, so a collector sees per-page
     * updates before the file is written.
     */
    suspend fun downloadImagesAsPdf(data: BookImageListPagesData): Flow<BookDataLoadingState<Unit>> = flow {
        emit(BookDataLoadingState.Loading(0))
        BookFileUtil.createDownloadUniquePdfFile(context, data.title) { uri ->
            createPdfDocument(data) { progress ->
                emit(BookDataLoadingState.Loading(progress))
            }.let { pdf ->
                context.contentResolver.openFileDescriptor(uri, "w")?.use {
                    // The document is written only when openFileDescriptor returns a descriptor,
                    // and `use` closes that descriptor once writeTo returns.
                    pdf.writeTo(FileOutputStream(it.fileDescriptor))
                }
                // The PdfDocument is released whether or not anything was written.
                pdf.close()
            }
        }
        emit(BookDataLoadingState.Loading(FULL_PROGRESS))
        emit(BookDataLoadingState.Loaded(Unit))
    }

    /**
     * Pages load one at a time through the suspending execute call. A page whose drawable is null
     * adds no page and emits no progress, yet later pages keep their original index as the page
     * number.
     */
    private suspend fun createPdfDocument(
        data: BookImageListPagesData,
        onProgressUpdate: suspend (progress: Int) -> Unit
    ): PdfDocument = PdfDocument().also { document ->
        data.pageData.forEachIndexed { index, pdfPage ->
            val request = ImageRequest.Builder(context)
                .data(pdfPage.imageUrl)
                .tag(String::class.java, pdfPage.imageUrl)
                .allowHardware(false)
                .memoryCacheKey(pdfPage.imageUrl)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .build()

            // The request disables hardware bitmaps because the PDF page canvas is a software
            // canvas and cannot draw them.
            imageLoader.execute(request).drawable?.let { drawable ->
                val width = drawable.intrinsicWidth
                val height = drawable.intrinsicHeight
                // Pages without a bitmap are skipped
                val bitmap = when (drawable) {
                    is BitmapDrawable -> {
                        // A null bitmap throws IllegalArgumentException, which ends the flow. A
                        // bitmap that differs from the intrinsic size is rescaled, so a 2000x3000
                        // bitmap with intrinsic size 1000x1500 becomes 1000x1500.
                        requireNotNull(drawable.bitmap) { "bitmap is null" }.let {
                            if (width == it.width && height == it.height) it
                            else Bitmap.createScaledBitmap(it, width, height, true)
                        }
                    }
                    else -> {
                        // The drawable may be the instance held in the memory cache, so its bounds
                        // are saved here and restored after it is drawn at the origin.
                        val bounds = drawable.bounds
                        val left = bounds.left
                        val top = bounds.top
                        val right = bounds.right
                        val bottom = bounds.bottom
                        Bitmap.createBitmap(
                            width, height, Bitmap.Config.ARGB_8888
                        ).also {
                            drawable.setBounds(0, 0, width, height)
                            drawable.draw(Canvas(it))
                            drawable.setBounds(left, top, right, bottom)
                        }
                    }
                } ?: return@forEachIndexed
                // The page size comes from pdfPage, not from the bitmap. The bitmap is drawn
                // unscaled at the top left, so a larger image is cropped and a smaller one leaves
                // blank space.
                document.startPage(
                    PdfDocument.PageInfo.Builder(pdfPage.width, pdfPage.height, index).create()
                ).let { page ->
                    page.canvas.drawBitmap(bitmap, 0f, 0f, Paint())
                    document.finishPage(page)

                    // Integer division gives, for three pages, 33, 66 and 100.
                    onProgressUpdate(((index + 1) * FULL_PROGRESS) / data.pageData.size)
                }
            }
        }
    }

    suspend fun downloadPdf(title: String, url: String): Flow<BookDataLoadingState<Unit>> = flow {
        val uri = Uri.parse(url)
        val fileName = BookFileUtil.createDownloadUniqueFileName(title, "pdf")
        val request = DownloadManager.Request(uri)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            .setTitle(title)
            .setMimeType("application/pdf")
        // The Japanese comment says that when no download id is returned, the existing downloads
        // are searched again.
        var downloadId = downloadManager.enqueue(request)
        if (downloadId == -1L) { // downloadIdが空のときは改めて検索する
            // The search takes the first row whose URI equals the requested url.
            downloadManager.query(DownloadManager.Query()).use { cursor ->
                while (cursor.moveToNext()) {
                    val columnUri = cursor.getColumnIndex(DownloadManager.COLUMN_URI)
                    if (columnUri >= 0) {
                        if (url == cursor.getString(columnUri)) {
                            downloadId = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))
                            break
                        }
                    }
                }
            }
        }
        // When no id is found, no status is polled and the flow goes straight to Loaded.
        if (downloadId != -1L) {
            var loadingFinished = false
            val query = DownloadManager.Query().setFilterById(downloadId)

            // The first status query waits one interval after enqueueing.
            delay(HANDLING_DOWNLOAD_STATUS_DELAY)
            while (!loadingFinished) {
                downloadManager.query(query).use { cursor ->
                    if (!cursor.moveToFirst()) {
                        loadingFinished = true
                        return@use
                    }

                    val totalSize = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES).let {
                        if (0 < it) {
                            cursor.getLong(it)
                        } else {
                            0L
                        }
                    }
                    val bytesSoFar = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR).let {
                        if (0 < it) {
                            cursor.getLong(it)
                        } else {
                            0L
                        }
                    }
                    val status = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS).let {
                        if (0 < it) {
                            cursor.getInt(it)
                        } else {
                            UNKNOWN_STATUS
                        }
                    }

                    // The percentage is computed from bytes, so 2,500,000 of 10,000,000 bytes
                    // gives 25.
                    emit(BookDataLoadingState.Loading(
                        (bytesSoFar * FULL_PROGRESS / totalSize).toInt()
                    ))

                    // Any other status, including UNKNOWN_STATUS, keeps the loop polling. A failed
                    // download ends the flow with an error instead of Loaded.
                    if (status == DownloadManager.STATUS_SUCCESSFUL
                        || status == DownloadManager.STATUS_FAILED) {
                        loadingFinished = true
                        // Throwing inside `use` closes the cursor before the IOException leaves
                        // the flow.
                        if (status == DownloadManager.STATUS_FAILED) throw IOException("The download of $url failed.")
                    }
                }

                if (!loadingFinished) {
                    delay(HANDLING_DOWNLOAD_STATUS_DELAY)
                }
            }
        }
        emit(BookDataLoadingState.Loading(FULL_PROGRESS))
        emit(BookDataLoadingState.Loaded(Unit))
    }

    companion object {
        private const val FULL_PROGRESS = 100

        /**
         * Poll interval in milliseconds between status queries.
         */
        private const val HANDLING_DOWNLOAD_STATUS_DELAY = 500L
        private const val UNKNOWN_STATUS = 1000

    }
}
