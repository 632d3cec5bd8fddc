package li.yapp.sdk.features.form2.domain.entity.components

/**
 * A text input of a form page: the answer's key ([id]), its label and placeholder, whether an
 * answer is required, its most characters (0: no limit), whether it is read-only, and its first
 * answer ([value]).
 */
data class InputTextComponentInfo(
    val id: String,
    override val label: String,
    val placeholder: String,
    val isRequired: Boolean,
    val maxLength: Int,
    override val readonly: Boolean = false,
    val value: String = "",
) : InputComponentInfo {
    override val ids get() = listOf(id)
}
