/*
 * ListAdapter diffs each list given to submitList against the current one off the main thread.
 * Diff matches rows by coupon id and redraws those whose coupon is no longer equal.
 */
package li.yapp.sdk.features.coupon.presentation.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.R
import li.yapp.sdk.features.coupon.domain.YLCoupon

/**
 * The rows of a coupon list: a coupon's title, its summary or that it is used, and whether it is a
 * favourite. A tapped row
 * goes to [onClick].
 */
class CouponAdapter(
    private val onClick: (YLCoupon) -> Unit
) : ListAdapter<YLCoupon, CouponAdapter.ViewHolder>(Diff) {

    /**
     * Finds its three views once per created row of cell_coupon, not on every bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val detail: TextView = view.findViewById(R.id.detail)
        val favorite: TextView = view.findViewById(R.id.favorite)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_coupon, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val coupon = getItem(position)
        holder.title.text = coupon.title
        // A used coupon shows the used text in place of its summary.
        holder.detail.text = if (coupon.used) holder.itemView.context.getString(R.string.coupon_used) else coupon.summary
        holder.favorite.visibility = if (coupon.favorite) View.VISIBLE else View.GONE
        // Replaced on every bind, so a recycled row always reports the coupon it currently shows.
        holder.itemView.setOnClickListener { onClick(coupon) }
    }

    private object Diff : DiffUtil.ItemCallback<YLCoupon>() {
        /**
         * Same id means the same row even if its used or favourite state changed; that change is
         * caught by areContentsTheSame, which compares every property of the data class.
         */
        override fun areItemsTheSame(oldItem: YLCoupon, newItem: YLCoupon) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: YLCoupon, newItem: YLCoupon) = oldItem == newItem
    }
}
