/*
 * Hands out one Gson instance, built on first use by YLRetrofitModule.provideGson() and returned
 * again on every later call.
 */
package li.yapp.sdk.core.util

import com.google.gson.Gson
import li.yapp.sdk.model.api.YLRetrofitModule

/**
 * The app's shared Gson, the same one that reads the backend's answers.
 */
object YLGsonUtil {
    private val gson: Gson by lazy { YLRetrofitModule.provideGson() }

    @JvmStatic
    fun gson(): Gson = gson
}
