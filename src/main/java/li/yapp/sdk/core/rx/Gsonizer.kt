package li.yapp.sdk.core.rx

import com.google.gson.GsonBuilder
import io.reactivex.functions.Function
import li.yapp.sdk.model.gson.YLCommonJSON
import li.yapp.sdk.support.YLCrashlytics
import okhttp3.Response

/**
 * Gson Object Converter for RxTransformer response object
 */
class Gsonizer<T>(
        private val clazz: Class<T>
) : Function<Response, T> {
    override fun apply(r: Response): T {
        // get json string from okhttp3.ResponseBody; without a body a new empty instance is returned
        val body = r.body() ?: return clazz.newInstance()
        val url = r.request()?.url()?.url()?.toString() ?: ""
        // The body can be read only once, so the string is kept for both logging and parsing.
        val jsonString = body.string()
        // log latest connection
        YLCrashlytics.setLatestConnection(url, jsonString)
        // parse jsonString with gson
        val entity = gson.fromJson(jsonString, clazz) ?: clazz.newInstance()
        // if type is YLCommonJSON, set Response as original response
        if (YLCommonJSON::class.java.isAssignableFrom(clazz)) {
            (entity as YLCommonJSON).setResponse(r)
        }
        return entity
    }

    companion object {
        /**
         * Shared parser; dates must carry a numeric zone offset, e.g. 2020-01-02T03:04:05+0900.
         */
        private val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create()
    }
}
