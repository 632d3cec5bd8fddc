package li.yapp.sdk.features.form2.domain.entity

import android.net.Uri
import li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo

/**
 * A form of several input pages: its pages in order, the page shown after sending, and how it
 * looks.
 */
data class FormLayoutInfo(
    val title: String,
    val pages: List<Page>,
    val completePage: Page,
    val appearance: Appearance,
    val nextScreenUrl: String,
) {
    /** One page of the form: its title, a text under it, and its parts (texts, images and inputs). */
    data class Page(
        val title: String,
        val description: String,
        val components: List<ComponentInfo>,
    )

    /** How the form looks: background colour and image, and the progress animation's colour. */
    data class Appearance(
        val backgroundColor: Int,
        val backgroundImageUrl: Uri?,
        val progressBarColor: Int,
    )
}
