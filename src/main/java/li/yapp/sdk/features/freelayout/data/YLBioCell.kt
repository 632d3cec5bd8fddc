/*
 * The cell models of a free layout page. Each concrete cell fixes its viewType: 0 for normal, 1
 * for divided, 2 for search bar and 3 for carousel. Each holds a callback set by its view model,
 * and taps become links handed to that callback. Until setCallback is called, taps do nothing.
 */
package li.yapp.sdk.features.freelayout.data

import android.net.Uri
import android.view.View
import li.yapp.sdk.model.gson.YLLink

/** A cell of a free layout page; [viewType] tells the list which view shows it. */
abstract class YLBioCell(val viewType: Int)

/** A free layout page: its cells, and the screen brightness it asks for (null: unchanged). */
class YLBioData(
    val id: String,
    val title: String,
    val brightness: Int?,
    val cells: List<YLBioCell?>,
)

/** A row with a title and an optional image; a tap opens [link]. */
class YLBioNormalCell(val title: String, val imageUrl: String, val link: YLLink?) : YLBioCell(0) {
    interface YLBioNormalViewModelCallback {
        fun redirect(link: YLLink)
    }

    /**
     * Null until setCallback is called. A tap before that, or on a row without a link, is ignored.
     */
    private var callback: YLBioNormalViewModelCallback? = null

    fun setCallback(callback: YLBioNormalViewModelCallback) {
        this.callback = callback
    }

    fun onClick() {
        link?.let { callback?.redirect(it) }
    }
}

/** A row divided into [items] side by side; a tapped item opens its link. */
class YLBioDividedCell(val items: List<YLBioNormalCell>) : YLBioCell(1) {
    interface YLBioDividedViewModelCallback {
        fun redirect(link: YLLink)
    }

    private var callback: YLBioDividedViewModelCallback? = null

    fun setCallback(callback: YLBioDividedViewModelCallback) {
        this.callback = callback
    }

    fun onItemClick(item: YLBioNormalCell) {
        // Uses the tapped item's own link, since the divided row has none of its own.
        item.link?.let { callback?.redirect(it) }
    }
}

/**
 * A search bar: a search opens [link] with the word added as its `keyword` query parameter. The
 * [histories] are the words searched before from a bar of the same target (the `url` parameter of
 * [link]), newest first.
 */
class YLBioSearchBarCell(val placeholder: String, val link: YLLink, var histories: List<String>) : YLBioCell(2) {
    interface YLBioSearchBarViewModelCallback {
        fun hideSoftwareKeyboard(searchView: View)
        fun historyItemClick()
        fun redirectFromSearchEntry(link: YLLink, defaultHref: String, searchText: String)
    }

    private var callback: YLBioSearchBarViewModelCallback? = null

    fun setCallback(callback: YLBioSearchBarViewModelCallback) {
        this.callback = callback
    }

    /** The target of the searches, which keys their history; null when [link] names none. */
    val url: String? get() = Uri.parse(link.href).getQueryParameter("url")

    /** Searches [text] from [searchView]; a blank text searches nothing. */
    fun search(searchView: View, text: String) {
        // Text is trimmed before use, so "  shoes " is searched as "shoes". Text of only spaces
        // returns before the keyboard is hidden.
        if (text.isBlank()) return
        callback?.hideSoftwareKeyboard(searchView)
        val searchLink = YLLink().apply {
            // Adds keyword to the existing query and keeps url and any other parameters. Uri
            // encodes the text, so spaces and symbols survive.
            href = Uri.parse(link.href).buildUpon().appendQueryParameter("keyword", text.trim()).build().toString()
            type = link.type
            title = text.trim()
        }
        // Passes the link without the keyword and the trimmed word alongside the new link.
        callback?.redirectFromSearchEntry(searchLink, link.href, text.trim())
    }

    /** A tapped history word is searched again. */
    fun onHistoryClick(searchView: View, word: String) {
        // A history word then takes the same path as a typed one, including trimming and the blank
        // check.
        callback?.historyItemClick()
        search(searchView, word)
    }
}

/** A row of [items] that scrolls sideways; a tapped item opens its link. */
class YLBioCarouselCell(val items: List<YLBioNormalCell>) : YLBioCell(3) {
    interface YLBioCarouselViewModelCallback {
        fun redirect(link: YLLink)
    }

    private var callback: YLBioCarouselViewModelCallback? = null

    fun setCallback(callback: YLBioCarouselViewModelCallback) {
        this.callback = callback
    }

    fun onItemClick(item: YLBioNormalCell) {
        // Follows the same rule as the divided row: the tapped item's own link, ignored when it is
        // null.
        item.link?.let { callback?.redirect(it) }
    }
}
