/*
 * Builds the OkHttpClient that the graph gets through its factory; its disk cache sits in the http
 * subfolder of the cache folder and holds at most 50 × 1024 × 1024 = 52,428,800 bytes.
 */
package li.yapp.sdk.di

import android.content.Context
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.model.YLAdIDManager
import okhttp3.Cache
import okhttp3.OkHttpClient

class OkHttpClientModule {

    /**
     * The app's shared HTTP client, with a disk cache in the app's cache folder.
     */
    fun provideOkHttpClient(
        context: Context,
        adIdManager: YLAdIDManager,
        activationManager: ActivationManager,
    ): OkHttpClient = OkHttpClient.Builder()
        .cache(Cache(context.cacheDir.resolve("http"), 50L * 1024 * 1024))
        .build()
}
