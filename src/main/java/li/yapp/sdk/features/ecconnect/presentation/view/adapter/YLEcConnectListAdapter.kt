/*
 * Binds YLEcConnectCell items into the cell_ec_connect layout through a diffing ListAdapter: cells
 * are matched by productId and redrawn when any field differs. Each bind sets the texts, loads or
 * clears the image with Glide, and sets the favourite box without firing its listener. It then
 * attaches a listener that reports taps. A row tap calls the cell's own onClick.
 */
package li.yapp.sdk.features.ecconnect.presentation.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import li.yapp.sdk.R
import li.yapp.sdk.features.ecconnect.presentation.model.YLEcConnectCell

/**
 * The products of the shop's list: image, name, price and a favourite box. A tap on the box hands
 * the cell and its new state to [onFavorite], with a function that puts the box back if the change
 * fails.
 */
class YLEcConnectListAdapter(
    private val onFavorite: (cell: YLEcConnectCell, isFavorite: Boolean, onFailed: () -> Unit) -> Unit,
) : ListAdapter<YLEcConnectCell, YLEcConnectListAdapter.ViewHolder>(DIFF) {

    /**
     * productId alone decides identity, so two cells with the same productId in one list count as
     * the same item to the diff.
     */
    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<YLEcConnectCell>() {
            override fun areItemsTheSame(oldItem: YLEcConnectCell, newItem: YLEcConnectCell) =
                oldItem.productId == newItem.productId

            override fun areContentsTheSame(oldItem: YLEcConnectCell, newItem: YLEcConnectCell) =
                oldItem == newItem
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val title: TextView = view.findViewById(R.id.title)
        val price: TextView = view.findViewById(R.id.price)
        val favorite: CheckBox = view.findViewById(R.id.favorite)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_ec_connect, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cell = getItem(position)
        holder.title.text = cell.name
        holder.price.text = cell.price
        // With an empty url the view is cleared, so a recycled holder never keeps the previous
        // product's image.
        if (cell.imageUrl.isNotEmpty()) Glide.with(holder.image).load(cell.imageUrl).centerCrop().into(holder.image)
        else Glide.with(holder.image).clear(holder.image)
        // The listener is detached before setting the state. Otherwise a recycled box would report
        // the bound state as a user change for the cell it showed before.
        holder.favorite.setOnCheckedChangeListener(null)
        holder.favorite.isChecked = cell.isFavorite
        holder.favorite.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(box: CompoundButton, checked: Boolean) {
                // The revert sets the box back to !checked with the listener detached, so undoing
                // reports no second change. It then reattaches this same listener object.
                onFavorite(cell, checked) {
                    box.setOnCheckedChangeListener(null)
                    box.isChecked = !checked
                    box.setOnCheckedChangeListener(this)
                }
            }
        })
        holder.itemView.setOnClickListener { cell.onClick() }
    }
}
