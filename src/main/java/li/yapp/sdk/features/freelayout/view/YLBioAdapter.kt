/*
 * RecyclerView adapter over a plain list of cells. Each cell's viewType picks the layout its
 * holder inflates, and binding hands the cell to that holder.
 */
package li.yapp.sdk.features.freelayout.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.features.freelayout.data.YLBioCell

/** The cells of a free layout page, in order. */
class YLBioAdapter(private var cells: List<YLBioCell> = emptyList()) : RecyclerView.Adapter<YLBioViewHolder>() {
    fun submit(cells: List<YLBioCell>) {
        this.cells = cells
        // Every submit redraws the whole list, because old and new cells are never compared.
        notifyDataSetChanged()
    }

    override fun getItemCount() = cells.size

    override fun getItemViewType(position: Int) = cells[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = YLBioViewHolder.create(parent, viewType)

    override fun onBindViewHolder(holder: YLBioViewHolder, position: Int) = holder.bind(cells[position])
}
