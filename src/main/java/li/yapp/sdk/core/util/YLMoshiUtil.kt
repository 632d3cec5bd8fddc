/*
 * Builds list adapters that turn a List of a given element class into JSON text and back, through
 * the shared Gson and a parameterized List type.
 */
package li.yapp.sdk.core.util

import com.google.gson.reflect.TypeToken

/**
 * JSON adapters for values that travel as text, such as a dialog's arguments. Moshi is not served
 * here; the adapters read and write with the app's Gson ([YLGsonUtil]).
 */
object YLMoshiUtil {
    /** Reads and writes a list of [T] as a JSON array. */
    class ListJsonAdapter<T>(private val type: java.lang.reflect.Type) {
        fun toJson(value: List<T>): String = YLGsonUtil.gson().toJson(value, type)

        /** The list of [json]; null when it is not a JSON array. */
        fun fromJson(json: String): List<T>? =
            runCatching { YLGsonUtil.gson().fromJson<List<T>>(json, type) }.getOrNull()
    }

    /**
     * TypeToken.getParameterized builds List<clazz>, e.g. List<String> for String::class.java, so
     * Gson creates elements of that class instead of generic maps.
     */
    fun <T> getListJsonAdapter(clazz: Class<T>): ListJsonAdapter<T> =
        ListJsonAdapter(TypeToken.getParameterized(List::class.java, clazz).type)
}
