/*
 * Builds the whole form from the feed. Each page, and the completion page, is mapped to a title, a
 * text and components. Each component is handed to the mapper that matches its type string, and a
 * null result drops it. The appearance colours are parsed with fixed fallbacks, and missing text
 * becomes empty.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import android.graphics.Color
import android.net.Uri
import li.yapp.sdk.features.form2.data.api.Form2JSON
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo

class FromLayoutInfoMapper(
    private val application: Application,
    private val textParamsMapper: TextParamsMapper,
    private val imageParamsMapper: ImageParamsMapper,
    private val inputTextParamsMapper: InputTextParamsMapper,
    private val bottomSheetParamsMapper: BottomSheetParamsMapper,
    private val bottomSheetShopParamsMapper: BottomSheetShopParamsMapper,
    private val dateParamsMapper: DateParamsMapper,
    private val addressParamsMapper: AddressParamsMapper,
    private val nameParamsMapper: NameParamsMapper,
) {
    /** The form of the feed; components of an unknown type are left out. */
    fun map(json: Form2JSON): FormLayoutInfo {
        val appearance = json.appearance
        return FormLayoutInfo(
            title = json.title.orEmpty(),
            pages = json.pages.orEmpty().map { mapPage(it) },
            completePage = mapPage(json.complete ?: Form2JSON.PageJSON()),
            appearance = FormLayoutInfo.Appearance(
                backgroundColor = parseColor(appearance?.backgroundColor, Color.WHITE),
                backgroundImageUrl = appearance?.backgroundImageUrl?.ifEmpty { null }?.let { Uri.parse(it) },
                progressBarColor = parseColor(appearance?.progressBarColor, Color.GRAY),
            ),
            nextScreenUrl = json.nextScreenUrl.orEmpty(),
        )
    }

    private fun mapPage(json: Form2JSON.PageJSON) = FormLayoutInfo.Page(
        title = json.title.orEmpty(),
        description = json.description.orEmpty(),
        components = json.components.orEmpty().mapNotNull {
            // Types are compared as exact, case-sensitive strings, so "Text" or a null type falls
            // to the else branch.
            when (it.type) {
                TYPE_TEXT -> textParamsMapper.map(it)
                TYPE_IMAGE -> imageParamsMapper.map(it)
                TYPE_INPUT_TEXT -> inputTextParamsMapper.map(it)
                TYPE_INPUT_NAME -> nameParamsMapper.map(it)
                TYPE_INPUT_ADDRESS -> addressParamsMapper.map(it)
                TYPE_INPUT_DATE -> dateParamsMapper.map(it)
                TYPE_INPUT_SELECT -> bottomSheetParamsMapper.map(it)
                else -> null
            }
        },
    )

    /**
     * A null value, or one that Color.parseColor rejects by throwing (for example "abc"), gives
     * the default; "#FF0000" gives opaque red.
     */
    private fun parseColor(value: String?, default: Int): Int =
        value?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: default

    companion object {
        private const val TYPE_TEXT = "text"
        private const val TYPE_IMAGE = "image"
        private const val TYPE_INPUT_TEXT = "input_text"
        private const val TYPE_INPUT_NAME = "input_name"
        private const val TYPE_INPUT_ADDRESS = "input_address"
        private const val TYPE_INPUT_DATE = "input_date"
        private const val TYPE_INPUT_SELECT = "input_select"
    }
}
