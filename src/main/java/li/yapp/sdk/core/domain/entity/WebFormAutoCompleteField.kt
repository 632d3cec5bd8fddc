package li.yapp.sdk.core.domain.entity

/**
 * One remembered web form value: the field's name and what the user typed into it.
 */
data class WebFormAutoCompleteField(
    val name: String,
    val value: String,
)
