package li.yapp.sdk.exception

/**
 * Thrown when a response holds none of the data the caller needs.
 */
class DataNotFoundException(message: String? = null) : Exception(message)
