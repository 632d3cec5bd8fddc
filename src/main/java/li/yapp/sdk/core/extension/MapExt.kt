/*
 * Builds a new LinkedHashMap on each call, so the result shares no storage with the source. An
 * empty or all-null map gives an empty map.
 */
package li.yapp.sdk.core.extension

/**
 * The entries whose value is not null, in their original order.
 */
fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> {
    val result = LinkedHashMap<K, V>()
    for ((key, value) in this) {
        if (value != null) result[key] = value
    }
    return result
}
