package li.yapp.sdk.features.ebook.data.repository

import android.content.Context
import okhttp3.OkHttpClient

class BookRemotePdfRepository(
    private val okHttpClient: OkHttpClient,
    private val context: Context,
)
