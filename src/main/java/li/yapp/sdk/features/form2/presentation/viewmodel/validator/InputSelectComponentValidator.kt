/*
 * Checks that a required choice input has a selection. An optional one is always valid, and an
 * empty string counts as no selection.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel.validator

import android.app.Application
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.components.InputSelectComponentInfo

class InputSelectComponentValidator(
    private val application: Application,
) {
    /** The error messages of the choice [value] of [component]; empty when it is valid. */
    fun validate(component: InputSelectComponentInfo, value: String): List<String> =
        if (component.isRequired && value.isEmpty()) listOf(application.getString(R.string.form2_error_required)) else emptyList()
}
