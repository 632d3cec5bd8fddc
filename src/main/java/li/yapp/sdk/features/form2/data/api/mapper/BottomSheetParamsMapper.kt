/*
 * Turns one select component of the feed into a choice input. An id that is null or empty makes it
 * return null. Other missing values become empty text, false or an empty option list, and the
 * options keep their feed order.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import li.yapp.sdk.features.form2.data.api.Form2JSON
import li.yapp.sdk.features.form2.domain.entity.components.InputSelectComponentInfo

class BottomSheetParamsMapper(
    private val application: Application,
) {
    /** The choice of a component of the feed (its `options`); one without an id is left out. */
    fun map(json: Form2JSON.ComponentJSON): InputSelectComponentInfo? {
        val id = json.id?.ifEmpty { null } ?: return null
        return InputSelectComponentInfo(
            id = id,
            label = json.label.orEmpty(),
            placeholder = json.placeholder.orEmpty(),
            isRequired = json.required ?: false,
            options = json.options.orEmpty(),
            readonly = json.readonly ?: false,
        )
    }
}
