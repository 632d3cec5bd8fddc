/*
 * Date inputs that keep each field's typed parts as mutable strings. Those parts are joined into
 * an answer holding only the parts the field asks for.
 */
package li.yapp.sdk.features.form2.domain.entity.components

import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.MessageAppearance

/** Date inputs under one label: each field asks for a year, month and/or day. */
data class InputDateComponentInfo(
    override val label: String,
    val fields: List<Field>,
    val appearance: Appearance,
) : InputComponentInfo {
    override val ids get() = fields.map { it.id }
    /**
     * True only when every field is read-only; no fields gives true.
     */
    override val readonly get() = fields.all { it.readonly }

    /** The parts a date field asks for. */
    enum class InputType { Year, Month, Day }

    /** One date; its parts as typed are kept in [year], [month] and [day]. */
    data class Field(
        val id: String,
        val label: String,
        val isRequired: Boolean,
        val inputType: List<InputType>,
        val readonly: Boolean,
    ) {
        /**
         * These are declared outside the constructor, so the data class's equals, hashCode and
         * copy ignore typed values.
         */
        var year: String = ""
        var month: String = ""
        var day: String = ""

        /**
         * Any typed part counts, even one the field does not ask for. [Year, Day] with only month
         * "m" gives the answer "-"; with year "y" and day "d" it gives "y-d".
         */
        fun hasAnyValue() = year.isNotEmpty() || month.isNotEmpty() || day.isNotEmpty()

        /** The answer: the asked parts joined by `-` (empty when nothing was typed). */
        val answer: String
            get() = if (!hasAnyValue()) "" else listOf(InputType.Year to year, InputType.Month to month, InputType.Day to day)
                .filter { it.first in inputType }.joinToString("-") { it.second }
    }

    /** The space around the field and the look of its messages. */
    data class Appearance(val margin: MarginAppearance, val error: MessageAppearance)
}
