/*
 * Types for the parts of a form page. Texts and images carry only what they show. Inputs report
 * the answer keys they own and whether they are read-only, often derived from their sub-inputs.
 */
package li.yapp.sdk.features.form2.domain.entity.components

/** A part of a form page: a text, an image or an input. */
interface ComponentInfo

/** An input of a form page; its answers are kept under [ids]. */
interface InputComponentInfo : ComponentInfo {
    val label: String
    val ids: List<String>
    val readonly: Boolean
}

/** A text shown on a form page. */
data class TextComponentInfo(val text: String) : ComponentInfo

/** An image shown on a form page. */
data class ImageComponentInfo(val imageUrl: String) : ComponentInfo

/** A name in parts (family and given name), each a text input. */
data class InputNameComponentInfo(override val label: String, val fields: List<InputTextComponentInfo>) : InputComponentInfo {
    /**
     * One key per field, in field order.
     */
    override val ids get() = fields.map { it.id }
    /**
     * Read-only only when every field is read-only; a name with no fields gives true.
     */
    override val readonly get() = fields.all { it.readonly }
}

/** An address: its zip code, prefecture (a choice) and the rest as text inputs. */
data class InputAddressComponentInfo(
    override val label: String,
    val zipCode: InputTextComponentInfo,
    val prefecture: InputSelectComponentInfo,
    val lines: List<InputTextComponentInfo>,
) : InputComponentInfo {
    /**
     * The order is zip code, prefecture, then each line, for example ["zip", "pref", "l1", "l2"].
     */
    override val ids get() = listOf(zipCode.id, prefecture.id) + lines.map { it.id }
    /**
     * Only the zip code's flag is used; the prefecture and lines are not consulted.
     */
    override val readonly get() = zipCode.readonly
}

/** One choice among [options]. */
data class InputSelectComponentInfo(
    val id: String,
    override val label: String,
    val placeholder: String,
    val isRequired: Boolean,
    val options: List<String>,
    override val readonly: Boolean = false,
) : InputComponentInfo {
    /**
     * A choice owns exactly one answer key.
     */
    override val ids get() = listOf(id)
}
