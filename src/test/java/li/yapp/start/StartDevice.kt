package li.yapp.start

import android.app.DownloadManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.io.File
import java.io.FileNotFoundException
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * What a device does for the app that Robolectric's device does not: it creates the content
 * providers of the app's manifest (ML Kit starts in one) when the app starts: once in a process,
 * as ML Kit's own state lasts for the whole process.
 */
object StartDevice {
    private var created = false

    fun createProviders(context: Context) {
        if (created) return
        created = true
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>, it.authority)
        }
    }

    /** The device's media store: its Downloads table, set up for this app's run. */
    fun addDownloads() {
        Robolectric.setupContentProvider(Downloads::class.java, MediaStore.AUTHORITY)
    }

    /**
     * The device's download service: each download that the app has enqueued with DownloadManager
     * and that has not run yet is fetched into its destination, and then counts as successful
     * (or failed, when the fetch fails).
     */
    fun runDownloads(context: Context) {
        val manager = shadowOf(context.getSystemService(DownloadManager::class.java))
        (0L until manager.requestCount).mapNotNull { manager.getRequest(it)?.let(::shadowOf) }.filter { it.status == 0 }.forEach {
            it.totalSize = -1L // unknown until the file has come
            it.status = runCatching { URL(it.uri.toString()).readBytes() }.mapCatching { bytes ->
                File(it.destination.path!!).apply { parentFile?.mkdirs() }.writeBytes(bytes)
                it.totalSize = bytes.size.toLong()
                it.bytesSoFar = bytes.size.toLong()
                DownloadManager.STATUS_SUCCESSFUL
            }.getOrDefault(DownloadManager.STATUS_FAILED)
        }
    }

    /**
     * The media store's Downloads table, which Robolectric's device lacks: each row is a file in the
     * public Downloads folder, named by its display name.
     */
    class Downloads : ContentProvider() {
        private val files = mutableMapOf<Long, File>()
        private var lastId = 0L

        override fun onCreate() = true

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
            files[++lastId] = File(folder, values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).apply { createNewFile() }
            return ContentUris.withAppendedId(uri, lastId)
        }

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files[ContentUris.parseId(uri)] ?: throw FileNotFoundException("$uri"), ParcelFileDescriptor.parseMode(mode))

        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) =
            if (ContentUris.parseId(uri) in files) 1 else 0

        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) =
            if (files.remove(ContentUris.parseId(uri))?.delete() == true) 1 else 0

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) = null

        override fun getType(uri: Uri) = "application/pdf"
    }
}

/**
 * The device's Play services, which Robolectric's device lacks: their availability check answers
 * that they are there (the barcode reader checks it before it starts).
 */
@Implements(GoogleApiAvailability::class)
class ShadowPlayServices {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}
