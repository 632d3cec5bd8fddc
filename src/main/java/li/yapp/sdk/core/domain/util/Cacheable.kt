/*
 * valueOf builds the same wrapper as the constructor. Two wrappers are equal when their values are
 * equal.
 */
package li.yapp.sdk.core.domain.util

/**
 * A value handed on from a data source.
 */
data class Cacheable<T>(val value: T) {
    companion object {
        /** Wraps a freshly produced value. */
        fun <T> valueOf(value: T): Cacheable<T> = Cacheable(value)
    }
}
