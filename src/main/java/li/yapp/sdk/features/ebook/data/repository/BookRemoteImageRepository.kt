/*
 * Downloads book page images through a Coil ImageLoader with disk caching and later reads their
 * sizes back. downloadImages suspends only until the first page loads, then fetches the rest in
 * the background, so a success result means only the first page is ready. imageSize runs a new
 * request with the same disk cache key to measure a page.
 */
package li.yapp.sdk.features.ebook.data.repository

import android.content.Context
import android.net.Uri
import android.util.Size
import android.util.Log
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class BookRemoteImageRepository(
    private val context: Context,
    private val imageLoader: ImageLoader
) {

    companion object {
        private val TAG = "BookRemoteImageRepository"
    }

    /**
     * An empty list succeeds at once. Otherwise the coroutine resumes from the first request's
     * listener: an error resumes with its throwable as a failure, and a success starts the
     * background downloads and resumes with success.
     */
    suspend fun downloadImages(urls: List<Uri>): Result<Unit> {
        if (urls.isEmpty()) return Result.success(Unit)
        return suspendCoroutine { continuation ->
            // staring download first page
            val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
            // Every page is cached under its full URI string, the same key that imageSize reads.
            val request = ImageRequest.Builder(context)
                .data(urls[0])
                .tag(Uri::class.java, urls[0])
                .allowHardware(true)
                .diskCacheKey(urls[0].toString())
                .diskCachePolicy(CachePolicy.ENABLED)
                .listener(object : ImageRequest.Listener {
                    override fun onCancel(request: ImageRequest) {}
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        continuation.resume(Result.failure(result.throwable))
                    }

                    override fun onStart(request: ImageRequest) {}

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        try {
                            // After finishing first page's download caching remaining pages on background
                            coroutineScope.launch {
                                // Remaining pages are fetched one after another in list order,
                                // skipping index 0. Their results are ignored and nothing waits
                                // for them, so the caller may resume before they finish.
                                urls.forEachIndexed { index, uri ->
                                    if (index != 0) {
                                        val request = ImageRequest.Builder(context)
                                            .data(uri)
                                            .allowHardware(true)
                                            .diskCacheKey(uri.toString())
                                            .diskCachePolicy(CachePolicy.ENABLED)
                                            .tag(Uri::class.java, uri)
                                            .build()
                                        imageLoader.execute(request)
                                    }
                                }
                            }
                            // Resume result first page loaded successfully
                            continuation.resume(Result.success(Unit))
                        } catch (e: Exception) {
                            Log.e(TAG, e.message ?: "", e)
                            continuation.resume(Result.failure(e))
                        }
                    }
                })
                .build()
            // The first request runs in its own scope with no dispatcher given, so it uses
            // Dispatchers.Default. The listener callbacks, not this launch, resume the coroutine.
            CoroutineScope(SupervisorJob()).launch {
                imageLoader.execute(request)
            }
        }
    }

    /** The pixel size of the image at [url], from the cache that [downloadImages] filled. */
    suspend fun imageSize(url: String): Size {
        val request = ImageRequest.Builder(context)
            .data(Uri.parse(url))
            .allowHardware(false)
            .diskCacheKey(url)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build()
        val result = imageLoader.execute(request)
        // A failed load rethrows its throwable, and a result without a drawable throws
        // IllegalArgumentException naming the URL.
        if (result is ErrorResult) throw result.throwable
        val drawable = requireNotNull(result.drawable) { "no image: $url" }
        // The size is the drawable's intrinsic width and height in pixels. A drawable without an
        // intrinsic size reports -1 for that dimension.
        return Size(drawable.intrinsicWidth, drawable.intrinsicHeight)
    }
}
