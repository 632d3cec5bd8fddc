/*
 * Checks a date field's typed parts against the calendar and returns the localized messages, if
 * any.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel.validator

import android.app.Application
import java.util.Calendar
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo.InputType

/**
 * The Application is used only to read string resources.
 */
class InputDateComponentValidator(
    private val application: Application,
) {
    /**
     * The error messages of the date [field]; empty when it is valid: nothing typed (unless
     * required), or every asked part typed and together a day of the calendar.
     */
    fun validate(field: InputDateComponentInfo.Field): List<String> {
        // A partly typed date is checked in full, even when it is not required.
        if (!field.hasAnyValue()) {
            return if (field.isRequired) listOf(application.getString(R.string.form2_error_required)) else emptyList()
        }
        // Only the parts in the field's inputType are checked. A part that is not a whole number
        // becomes null and fails, for example a month of "ab".
        val parts = mapOf(InputType.Year to field.year, InputType.Month to field.month, InputType.Day to field.day)
            .filterKeys { it in field.inputType }.mapValues { it.value.toIntOrNull() }
        val valid = parts.values.none { it == null } && runCatching {
            Calendar.getInstance().apply {
                isLenient = false
                // clear resets every calendar field. Parts that are not asked default to year
                // 2000, month 1 and day 1, so a month-and-day field accepts day 29 of month 2,
                // since 2000 is a leap year.
                clear()
                set(parts[InputType.Year] ?: 2000, (parts[InputType.Month] ?: 1) - 1, parts[InputType.Day] ?: 1)
                // Reading the time forces the check. A non-lenient calendar then throws on month
                // 13 or day 30 of month 2 instead of rolling them over.
                timeInMillis
            }
        }.isSuccess
        return if (valid) emptyList() else listOf(application.getString(R.string.form2_error_date))
    }
}
