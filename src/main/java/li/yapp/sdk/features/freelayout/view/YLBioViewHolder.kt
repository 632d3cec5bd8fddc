/*
 * Builds each cell's view by hand: create inflates the layout for a view type, and bind fills it
 * in according to the cell's class. Divided and carousel cells reuse the normal cell layout for
 * each item inside one LinearLayout. A search bar connects its input, button and history words to
 * the cell. Each bind clears the views added by an earlier bind, so a recycled holder never keeps
 * another cell's items.
 */
package li.yapp.sdk.features.freelayout.view

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import li.yapp.sdk.R
import li.yapp.sdk.features.freelayout.data.YLBioCarouselCell
import li.yapp.sdk.features.freelayout.data.YLBioCell
import li.yapp.sdk.features.freelayout.data.YLBioDividedCell
import li.yapp.sdk.features.freelayout.data.YLBioNormalCell
import li.yapp.sdk.features.freelayout.data.YLBioSearchBarCell

/** The view of one free layout cell, by the cell's view type. */
class YLBioViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        /** The width of a carousel item. */
        private const val CAROUSEL_ITEM_WIDTH_DP = 160

        /**
         * Indexed by view type, so a viewType outside 0 to 3 throws ArrayIndexOutOfBoundsException
         * in create.
         */
        private val layouts = intArrayOf(R.layout.cell_bio_normal, R.layout.cell_bio_row, R.layout.cell_bio_search_bar, R.layout.cell_bio_carousel)

        fun create(parent: ViewGroup, viewType: Int) =
            YLBioViewHolder(LayoutInflater.from(parent.context).inflate(layouts[viewType], parent, false))
    }

    fun bind(cell: YLBioCell) {
        // A carousel item is 160 dp times the screen density, so on a density 2.0 screen it is 320
        // px wide; divided cells pass 0 for equal shares.
        when (cell) {
            is YLBioNormalCell -> setupNormalView(itemView, cell) { cell.onClick() }
            is YLBioDividedCell -> setupItems(cell.items, 0) { cell.onItemClick(it) }
            is YLBioSearchBarCell -> setupSearchBarView(cell)
            is YLBioCarouselCell -> setupItems(cell.items, (CAROUSEL_ITEM_WIDTH_DP * itemView.resources.displayMetrics.density).toInt()) { cell.onItemClick(it) }
        }
    }

    private fun setupNormalView(view: View, cell: YLBioNormalCell, onClick: () -> Unit) {
        view.findViewById<TextView>(R.id.bio_title).text = cell.title
        val image = view.findViewById<ImageView>(R.id.bio_image)
        // GONE rather than INVISIBLE removes the image's space when a cell has no image URL.
        image.visibility = if (cell.imageUrl.isEmpty()) View.GONE else View.VISIBLE
        if (cell.imageUrl.isNotEmpty()) Glide.with(image).load(cell.imageUrl).into(image)
        view.setOnClickListener { onClick() }
    }

    /** The items side by side: of equal widths when [width] is 0, else each [width] wide. */
    private fun setupItems(items: List<YLBioNormalCell>, width: Int, onClick: (YLBioNormalCell) -> Unit) {
        val row = itemView.findViewById<LinearLayout>(R.id.bio_items)
        // Removes the previous binding's items before adding this cell's.
        row.removeAllViews()
        items.forEach { item ->
            val view = LayoutInflater.from(row.context).inflate(R.layout.cell_bio_normal, row, false)
            // Width 0 with weight 1 splits the row evenly: three items in a 900 px row get 300 px
            // each. A fixed width takes weight 0, so each item keeps that width.
            view.layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, if (width == 0) 1f else 0f)
            setupNormalView(view, item) { onClick(item) }
            row.addView(view)
        }
    }

    private fun setupSearchBarView(cell: YLBioSearchBarCell) {
        val input = itemView.findViewById<EditText>(R.id.bio_search_input)
        input.hint = cell.placeholder
        // The listener returns whether it handled the action, so the keyboard's default handling
        // runs only when no search was made.
        input.setOnEditorActionListener { view, actionId, event ->
            val search = actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER
            if (search) cell.search(view, view.text.toString())
            search
        }
        itemView.findViewById<View>(R.id.bio_search_button).setOnClickListener { cell.search(input, input.text.toString()) }
        val histories = itemView.findViewById<LinearLayout>(R.id.bio_search_histories)
        // Cleared on every bind so that history words do not pile up on a recycled view.
        histories.removeAllViews()
        cell.histories.forEach { word ->
            val view = LayoutInflater.from(histories.context).inflate(android.R.layout.simple_list_item_1, histories, false) as TextView
            view.text = word
            view.setOnClickListener { cell.onHistoryClick(input, word) }
            histories.addView(view)
        }
    }
}
