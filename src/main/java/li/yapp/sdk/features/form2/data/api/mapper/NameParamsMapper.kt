/*
 * Builds a name input whose parts are the component's fields, each mapped as a text input. Fields
 * without an id drop out, and when none remain the whole component is null and dropped.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import li.yapp.sdk.features.form2.data.api.Form2JSON
import li.yapp.sdk.features.form2.domain.entity.components.InputNameComponentInfo

class NameParamsMapper(
    private val application: Application,
    private val inputTextParamsMapper: InputTextParamsMapper,
) {
    /** The name input of a component of the feed: its parts (`fields`) as text inputs. */
    fun map(json: Form2JSON.ComponentJSON): InputNameComponentInfo? =
        json.fields.orEmpty().mapNotNull { inputTextParamsMapper.map(it) }.ifEmpty { null }
            ?.let { InputNameComponentInfo(json.label.orEmpty(), it) }
}
