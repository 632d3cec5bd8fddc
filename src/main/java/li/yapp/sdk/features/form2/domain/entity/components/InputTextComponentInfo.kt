/*
 * Text input entity whose single answer key is its id. It can carry a button that fills the box,
 * currently only the barcode reader.
 */
package li.yapp.sdk.features.form2.domain.entity.components

/**
 * A text input of a form page: the answer's key ([id]), its label and placeholder, whether an
 * answer is required, its most characters (0: no limit), whether it is read-only, its first
 * answer ([value]) and its [type].
 */
data class InputTextComponentInfo(
    val id: String,
    override val label: String,
    val placeholder: String,
    val isRequired: Boolean,
    val maxLength: Int,
    override val readonly: Boolean = false,
    val value: String = "",
    val type: Type = Type(),
) : InputComponentInfo {
    /**
     * A text input owns exactly one answer key.
     */
    override val ids get() = listOf(id)

    /** How the input is filled besides typing: the action of the button beside its box (null: none). */
    data class Type(val iconAction: IconAction? = null) {
        // Sealed, so a when over the actions is exhaustive; BarcodeReader is the only kind.
        sealed class IconAction {
            /** The barcode reader fills the box with the code read, of [availableBarcodeTypes] (0: any). */
            data class BarcodeReader(val availableBarcodeTypes: Int) : IconAction()
        }
    }
}
