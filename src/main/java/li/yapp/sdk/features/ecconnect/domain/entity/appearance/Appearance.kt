/*
 * Value types for the shop's colours and feature switches, grouped by screen. The detail and
 * filter looks may be absent, but the list and free-word looks are always present. All of them are
 * Serializable, which FreeWordSearchInfo relies on when it writes one to a Parcel.
 */
package li.yapp.sdk.features.ecconnect.domain.entity.appearance

import java.io.Serializable

/** The look of the shop's screens, as the backend sets it; a colour is `#RRGGBB` or empty. */
data class Appearance(
    val listView: ListAppearance,
    val detailView: DetailViewAppearance?,
    val searchView: SearchViewAppearance?,
    val freeWordSearchView: FreeWordSearchViewAppearance,
) : Serializable

/** The product list: its colours, and which of search, filter and cart it offers. */
data class ListAppearance(
    val backgroundColor: String,
    val textColor: String,
    val hasFreeWordSearch: Boolean,
    val hasFilter: Boolean,
    val hasCart: Boolean,
) : Serializable

/** A product's detail screen. */
data class DetailViewAppearance(val backgroundColor: String, val textColor: String) : Serializable

/** The filter screen. */
data class SearchViewAppearance(val backgroundColor: String, val textColor: String) : Serializable

/** The free-word search screen: its background, placeholder and history rows. */
data class FreeWordSearchViewAppearance(
    val background: Background,
    val placeholder: String,
    val history: History,
) : Serializable {
    /**
     * Wraps the screen's background colour string, in the same form as the other colours.
     */
    data class Background(val color: String) : Serializable
    /**
     * The colour of the text in the history rows.
     */
    data class History(val textColor: String) : Serializable
}
