/*
 * Shows an album's cells in a RecyclerView through ListAdapter, which diffs every submitted list
 * against the previous one with DIFF. Each bind loads the thumbnail with Glide, sets the title and
 * installs a click listener for that cell, so callers only submit lists and react to onClick.
 */
package li.yapp.sdk.features.photo.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import li.yapp.sdk.R
import li.yapp.sdk.features.photo.domain.entity.YLPhotoCell

/**
 * The cells of a photo album: each shows its thumbnail and title; a tap hands the cell to
 * [onClick].
 */
class CellPhotoAdapter(
    context: Context,
    private val onClick: (YLPhotoCell) -> Unit,
) : ListAdapter<YLPhotoCell, CellPhotoAdapter.ViewHolder>(DIFF) {

    /**
     * Cells with the same href count as the same item, and data-class equality decides whether to
     * rebind. Example: a cell keeping href h but changing its title is updated in place, not
     * removed and inserted again.
     */
    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<YLPhotoCell>() {
            override fun areItemsTheSame(oldItem: YLPhotoCell, newItem: YLPhotoCell): Boolean =
                oldItem.link.href == newItem.link.href

            override fun areContentsTheSame(oldItem: YLPhotoCell, newItem: YLPhotoCell): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Taken from the constructor's context once and reused for every holder.
     */
    private val inflater = LayoutInflater.from(context)

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val title: TextView = view.findViewById(R.id.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.cell_photo, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cell = getItem(position)
        holder.title.text = cell.title
        holder.title.visibility = if (cell.title.isEmpty()) View.GONE else View.VISIBLE
        // Cropped to fill the view, unlike the fitted full image on the detail page.
        Glide.with(holder.image).load(cell.thumbnailUrl).centerCrop().into(holder.image)
        // Set again on every bind, so a recycled holder always reports the cell it shows now.
        holder.itemView.setOnClickListener { onClick(cell) }
    }
}
