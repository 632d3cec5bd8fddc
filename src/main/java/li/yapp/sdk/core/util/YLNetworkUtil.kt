/*
 * Reports whether the device has a connected network, and downloads a PDF over a given
 * OkHttpClient into a temporary file in the cache. The request and the file writing run on the IO
 * dispatcher, and the callback then gets the file in the caller's coroutine context.
 */
package li.yapp.sdk.core.util

import android.content.Context
import android.net.ConnectivityManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The device's network state.
 */
object YLNetworkUtil {
    /** Whether the device has a connected network. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isOnline(context: Context): Boolean =
        context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true

    /** Told the downloaded PDF file. */
    interface OnDownloadPDF {
        fun onDownload(file: File)
    }

    /**
     * Downloads the PDF at [url] into the app's cache and hands the file to [callback]; a failed
     * download throws.
     */
    suspend fun downloadPDF(context: Context, client: OkHttpClient, url: String, callback: OnDownloadPDF) {
        val file = withContext(Dispatchers.IO) {
            // execute() blocks, which is why it runs inside Dispatchers.IO; use closes the
            // response even when the check or the copy throws.
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                check(response.isSuccessful) { "HTTP ${response.code} for $url" }
                // createTempFile adds a unique part between prefix and suffix, so two downloads
                // never share a file.
                File.createTempFile("download", ".pdf", context.cacheDir).apply {
                    outputStream().use { response.body!!.byteStream().copyTo(it) }
                }
            }
        }
        // Runs only after withContext returns, so the callback always sees a fully written file.
        callback.onDownload(file)
    }
}
