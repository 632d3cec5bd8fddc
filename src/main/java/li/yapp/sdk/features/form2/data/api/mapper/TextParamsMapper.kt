/*
 * Turns a feed component into a text part; it never returns null, and a missing text becomes
 * empty.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import li.yapp.sdk.features.form2.data.api.Form2JSON
import li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo

class TextParamsMapper(
    private val application: Application,
) {
    /** The text shown of a component of the feed. */
    fun map(json: Form2JSON.ComponentJSON) = TextComponentInfo(json.text.orEmpty())
}
