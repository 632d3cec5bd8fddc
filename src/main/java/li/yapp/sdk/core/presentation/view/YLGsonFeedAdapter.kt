/*
 * Serves a list of entries to an adapter view: count, item and id all read listItems, so assigning
 * a new list and then notifying is how callers change the rows, and subclasses build cells with
 * inflater.
 */
package li.yapp.sdk.core.presentation.view

import android.app.Activity
import android.view.LayoutInflater
import android.widget.BaseAdapter
import li.yapp.sdk.model.gson.YLEntry

/**
 * A list adapter over the entries of a feed. Subclasses make the cells; the list starts empty and
 * shows whatever [listItems] holds after notifyDataSetChanged.
 */
abstract class YLGsonFeedAdapter<T : YLEntry>(activity: Activity) : BaseAdapter() {

    protected val inflater: LayoutInflater = LayoutInflater.from(activity)

    /** The entries shown, in order. */
    var listItems: List<T> = emptyList()

    override fun getCount(): Int = listItems.size

    /**
     * A position outside the list gives null rather than throwing.
     */
    override fun getItem(position: Int): T? = listItems.getOrNull(position)

    override fun getItemId(position: Int): Long = position.toLong()
}
