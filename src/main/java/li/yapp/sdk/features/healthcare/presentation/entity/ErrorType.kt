/*
 * Lets the error view choose its message; only ApiQuotaExceeded has its own text.
 */
package li.yapp.sdk.features.healthcare.presentation.entity

/**
 * Why the steps could not be shown: Health Connect's read quota used up, or anything else.
 */
internal enum class ErrorType {
    ApiQuotaExceeded,
    Other,
}
