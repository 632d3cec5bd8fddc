/*
 * Turns a feed component into a text input, either alone or as one part of a name. Missing values
 * become empty text, false or 0.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import li.yapp.sdk.features.form2.data.api.Form2JSON
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo

class InputTextParamsMapper(
    private val application: Application,
) {
    /**
     * The text input of a component of the feed; one without an id is left out (null). Its
     * `icon_action` `barcode_reader` offers the barcode reader, for the codes of `barcode_types`.
     */
    fun map(json: Form2JSON.ComponentJSON): InputTextComponentInfo? {
        // A null or empty id gives null, so the component or name part is dropped.
        val id = json.id?.ifEmpty { null } ?: return null
        return InputTextComponentInfo(
            id = id,
            label = json.label.orEmpty(),
            placeholder = json.placeholder.orEmpty(),
            isRequired = json.required ?: false,
            maxLength = json.maxLength ?: 0,
            readonly = json.readonly ?: false,
            value = json.value.orEmpty(),
            type = InputTextComponentInfo.Type(
                if (json.iconAction == ICON_BARCODE_READER) InputTextComponentInfo.Type.IconAction.BarcodeReader(json.barcodeTypes ?: 0) else null,
            ),
        )
    }

    companion object {
        private const val ICON_BARCODE_READER = "barcode_reader"
    }
}
