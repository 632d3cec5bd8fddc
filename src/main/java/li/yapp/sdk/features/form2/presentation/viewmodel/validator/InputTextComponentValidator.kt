/*
 * Collects every message that applies to a text answer, so one answer can fail both checks at
 * once.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel.validator

import android.app.Application
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo

class InputTextComponentValidator(
    private val application: Application,
) {
    /** The error messages of the answer [text] to [component]; empty when it is valid. */
    fun validate(component: InputTextComponentInfo, text: String): List<String> = buildList {
        // Text made only of spaces counts as missing.
        if (component.isRequired && text.isBlank()) {
            add(application.getString(R.string.form2_error_required))
        }
        // A maxLength of 0 or less means no limit. With 10, an answer of 11 characters fails.
        if (component.maxLength > 0 && text.length > component.maxLength) {
            add(application.getString(R.string.form2_error_max_length, component.maxLength))
        }
    }
}
