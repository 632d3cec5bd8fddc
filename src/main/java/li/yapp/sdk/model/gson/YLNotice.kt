package li.yapp.sdk.model.gson

/**
 * A notice from the backend: a title and its text, either of which may be missing.
 */
data class YLNotice(
    val title: String? = null,
    val summary: String? = null,
)
