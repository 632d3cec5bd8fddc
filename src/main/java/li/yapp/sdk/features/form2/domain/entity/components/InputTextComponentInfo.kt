package li.yapp.sdk.features.form2.domain.entity.components

/**
 * A text input of a form page: the answer's key ([id]), its label and placeholder, whether an
 * answer is required, and its most characters (0: no limit).
 */
data class InputTextComponentInfo(
    val id: String,
    val label: String,
    val placeholder: String,
    val isRequired: Boolean,
    val maxLength: Int,
)
