/*
 * Turns an address component of the form feed into InputAddressComponentInfo, reusing the text and
 * bottom-sheet mappers for its parts.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import li.yapp.sdk.features.form2.data.api.Form2JSON
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo

class AddressParamsMapper(
    private val application: Application,
    private val inputTextParamsMapper: InputTextParamsMapper,
    private val bottomSheetParamsMapper: BottomSheetParamsMapper,
) {
    /**
     * The address input of a component of the feed; its `fields` are the zip code, the prefecture
     * (a choice) and then the text lines. Without the first two it is left out (null).
     */
    fun map(json: Form2JSON.ComponentJSON): InputAddressComponentInfo? {
        val fields = json.fields.orEmpty()
        // A missing or unmappable zip code field drops the whole address, and so does a missing
        // prefecture.
        val zipCode = fields.getOrNull(0)?.let { inputTextParamsMapper.map(it) } ?: return null
        val prefecture = fields.getOrNull(1)?.let { bottomSheetParamsMapper.map(it) } ?: return null
        // Fields from index 2 on become text lines, and any the text mapper rejects are skipped. A
        // missing label becomes empty.
        return InputAddressComponentInfo(json.label.orEmpty(), zipCode, prefecture, fields.drop(2).mapNotNull { inputTextParamsMapper.map(it) })
    }
}
