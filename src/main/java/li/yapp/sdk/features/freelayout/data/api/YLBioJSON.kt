/*
 * Data classes for a free layout page or popup as received. Every property has a default, so a
 * value that is left out reads as an empty string, an empty list or null.
 */
package li.yapp.sdk.features.freelayout.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLLink

/**
 * A free layout page (or popup) as the backend sends it: its cells in order. A cell's [Cell.type]
 * is `normal`, `divided` (its [Cell.items] side by side), `search_bar` or `carousel` (its items in
 * a row that scrolls).
 */
@Keep
data class YLBioJSON(
    val id: String = "",
    val title: String = "",
    val brightness: Int? = null,
    val cells: List<Cell> = emptyList(),
) {
    /**
     * Nested cells reuse this same class, so each divided or carousel item carries its own title,
     * image and link.
     */
    @Keep
    data class Cell(
        val type: String = "",
        val title: String = "",
        val image: String = "",
        val placeholder: String = "",
        val link: YLLink? = null,
        val items: List<Cell> = emptyList(),
    )
}
