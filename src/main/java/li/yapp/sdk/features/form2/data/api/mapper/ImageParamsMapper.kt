/*
 * Turns a feed component into an image part holding its URL unchanged. A null or empty URL gives
 * null, which drops the component.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import li.yapp.sdk.features.form2.data.api.Form2JSON
import li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo

class ImageParamsMapper(
    private val application: Application,
) {
    /** The image shown of a component of the feed; one without an address is left out (null). */
    fun map(json: Form2JSON.ComponentJSON) = json.imageUrl?.ifEmpty { null }?.let { ImageComponentInfo(it) }
}
