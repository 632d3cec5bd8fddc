/*
 * Picks a free file name in the public Downloads folder and creates a PDF file there for a caller
 * to fill. The caller's onCreated writes the content through the uri it receives. If writing
 * fails, the file is removed and the error is rethrown. From Android 10 the file is made through
 * MediaStore; below that it is made directly with File.
 */
package li.yapp.sdk.features.ebook.data.repository.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * Files for downloaded books in the device's public Downloads folder.
 */
object BookFileUtil {

    /**
     * Matches backslash, slash, colon, asterisk, question mark, double quote, angle brackets, the
     * vertical bar, and the control characters U+0000 to U+001F.
     */
    private val INVALID_FILE_NAME_CHARACTERS = Regex("[\\\\/:*?\"<>|\\u0000-\\u001f]")

    /**
     * A name for "title.extension" that no file in Downloads has yet: "title.pdf", then
     * "title (1).pdf", "title (2).pdf" and so on. Characters a file name cannot hold become "_".
     */
    fun createDownloadUniqueFileName(title: String, extension: String): String {
        // Example: "a/b: c " becomes "a_b_ c"; a title that is blank after trimming becomes
        // "book".
        val baseName = title.replace(INVALID_FILE_NAME_CHARACTERS, "_").trim().ifEmpty { "book" }
        val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        var fileName = "$baseName.$extension"
        var count = 1
        while (File(directory, fileName).exists()) {
            // Each candidate is rebuilt from baseName, so counters never pile up as in "title (1)
            // (2)".
            fileName = "$baseName ($count).$extension"
            count++
        }
        return fileName
    }

    /**
     * Creates an empty PDF file with a unique name in Downloads and hands its uri to onCreated,
     * which writes the content. From Android 10 the file goes through MediaStore and stays
     * pending, hidden from other apps, until onCreated returns; if onCreated throws, the file is
     * deleted.
     */
    suspend fun createDownloadUniquePdfFile(
        context: Context,
        title: String,
        onCreated: suspend (uri: Uri) -> Unit,
    ) {
        val fileName = createDownloadUniqueFileName(title, "pdf")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = context.contentResolver
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            // A null insert result throws IllegalArgumentException naming the file.
            val uri = requireNotNull(
                resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            ) { "Can't create $fileName" }
            try {
                onCreated(uri)
            } catch (e: Throwable) {
                // Catching Throwable includes cancellation, so a cancelled write also removes the
                // file before the exception goes on.
                resolver.delete(uri, null, null)
                throw e
            }
            // Reached only when onCreated returned; clearing IS_PENDING makes the file visible.
            resolver.update(
                uri,
                ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) },
                null,
                null,
            )
        } else {
            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // Creates Downloads if it does not exist yet.
            directory.mkdirs()
            val file = File(directory, fileName)
            file.createNewFile()
            try {
                // Below Android 10 the caller gets a file uri rather than a content uri.
                onCreated(Uri.fromFile(file))
            } catch (e: Throwable) {
                file.delete()
                throw e
            }
        }
    }
}
