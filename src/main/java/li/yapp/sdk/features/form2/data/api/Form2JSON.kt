/*
 * Gson model of a form response: the form's title, pages, completion page, appearance and next
 * screen url, with each page holding its components. Every field is nullable with a null default,
 * so missing keys stay null and readers must supply their own defaults.
 */
package li.yapp.sdk.features.form2.data.api

import com.google.gson.annotations.SerializedName

/** The form feed (`form2/{id}`): its pages of components, completion page and appearance. */
data class Form2JSON(
    @SerializedName("title") val title: String? = null,
    @SerializedName("pages") val pages: List<PageJSON>? = null,
    @SerializedName("complete") val complete: PageJSON? = null,
    @SerializedName("appearance") val appearance: AppearanceJSON? = null,
    @SerializedName("next_screen_url") val nextScreenUrl: String? = null,
) {
    data class PageJSON(
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("components") val components: List<ComponentJSON>? = null,
    )

    /**
     * One component shape serves every component type; which fields matter depends on type. The
     * fields list nests sub-components, as an address component does.
     */
    data class ComponentJSON(
        @SerializedName("type") val type: String? = null,
        @SerializedName("id") val id: String? = null,
        @SerializedName("label") val label: String? = null,
        @SerializedName("placeholder") val placeholder: String? = null,
        @SerializedName("required") val required: Boolean? = null,
        @SerializedName("max_length") val maxLength: Int? = null,
        @SerializedName("readonly") val readonly: Boolean? = null,
        @SerializedName("value") val value: String? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("image_url") val imageUrl: String? = null,
        @SerializedName("options") val options: List<String>? = null,
        @SerializedName("input_type") val inputType: List<String>? = null,
        @SerializedName("fields") val fields: List<ComponentJSON>? = null,
        @SerializedName("icon_action") val iconAction: String? = null,
        @SerializedName("barcode_types") val barcodeTypes: Int? = null,
    )

    /**
     * Colors are kept as the strings the feed sends.
     */
    data class AppearanceJSON(
        @SerializedName("background_color") val backgroundColor: String? = null,
        @SerializedName("background_image_url") val backgroundImageUrl: String? = null,
        @SerializedName("progress_bar_color") val progressBarColor: String? = null,
    )
}
