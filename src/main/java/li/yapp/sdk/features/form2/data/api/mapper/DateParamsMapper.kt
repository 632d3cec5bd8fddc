/*
 * Builds the date input of one feed component. Each field with an id becomes one date field, and
 * the component gets a fixed vertical margin and a fixed error colour.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import android.graphics.Color
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.data.api.Form2JSON
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.MessageAppearance
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo

class DateParamsMapper(
    private val application: Application,
) {
    /**
     * The date input of a component of the feed: each of its `fields` a date, asking for the
     * parts of its `input_type` (`year`, `month`, `day`; none given: all three).
     */
    fun map(json: Form2JSON.ComponentJSON): InputDateComponentInfo? {
        // A field whose id is null or empty is dropped; the rest keep their feed order.
        val fields = json.fields.orEmpty().mapNotNull { field ->
            val id = field.id?.ifEmpty { null } ?: return@mapNotNull null
            // Matching ignores case and keeps enum order, so ["day", "YEAR"] gives [Year, Day]. A
            // null list gives all three parts; an empty list gives none.
            val inputType = InputDateComponentInfo.InputType.entries.filter { type ->
                field.inputType?.any { it.equals(type.name, ignoreCase = true) } ?: true
            }
            InputDateComponentInfo.Field(id, field.label.orEmpty(), field.required ?: false, inputType, field.readonly ?: false)
        }
        // When no field is left, the whole component is null and so is dropped from its page.
        if (fields.isEmpty()) return null
        // The same dimension is used above and below each field.
        val margin = application.resources.getDimensionPixelSize(R.dimen.form2_input_date_field_vertical_margin)
        return InputDateComponentInfo(
            json.label.orEmpty(),
            fields,
            InputDateComponentInfo.Appearance(MarginAppearance(margin, margin), MessageAppearance(Color.parseColor("#D32F2F"))),
        )
    }
}
