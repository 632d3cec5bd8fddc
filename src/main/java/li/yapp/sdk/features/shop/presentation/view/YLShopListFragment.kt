/*
 * Shows the shops as a white list laid over the map. Adapter builds the rows in code from its
 * cells list and binds each to a title and an address. The fragment must be a child of
 * YLShopFragment: viewModel uses the parent's store, and a row tap goes to the parent as CallBack.
 * The parent uses the row's position as the pager page. The cells are observed only while the view
 * lives.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pointcard.view.ScreenAndCellsObserver
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel

/**
 * The shop locator's list: the shops of the tab's feed (the cells of the map's cards), a row each
 * with its title and address. A tapped row goes to the parent's [CallBack]. Its view model is the
 * one of the parent [YLShopFragment].
 */
class YLShopListFragment : Fragment() {
    companion object {
        const val TAG = "YLShopListFragment"
    }

    interface CallBack {
        /** The shop at [position] of the list was tapped. */
        fun onShopClick(position: Int)
    }

    val adapter = Adapter()

    /**
     * requireParentFragment throws when there is no parent, so this is first read in
     * onViewCreated, after attach.
     */
    val viewModel: YLShopViewModel by lazy { ViewModelProvider(requireParentFragment())[YLShopViewModel::class.java] }

    /** The rows of [cells]. */
    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Starts empty, so no rows show until it holds shops, and row positions index into it.
         */
        val cells = mutableListOf<YLShopDetailData>()

        override fun getItemCount(): Int = cells.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // This is 16dp in pixels, for example 48 at density 3.0, and the vertical padding is
            // half of it.
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            val row = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding / 2, padding, padding / 2)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Child 0 is the title and child 1 is the address, and onBindViewHolder finds them
                // by this order.
                addView(TextView(parent.context).apply { setTextColor(Color.BLACK); textSize = 16f })
                addView(TextView(parent.context).apply { setTextColor(Color.DKGRAY) })
            }
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as LinearLayout
            (row.getChildAt(0) as TextView).text = cells[position].title
            (row.getChildAt(1) as TextView).text = cells[position].address
            // bindingAdapterPosition is read at tap time, so a row that moved since binding still
            // reports where it is now.
            row.setOnClickListener { (parentFragment as? CallBack)?.onShopClick(holder.bindingAdapterPosition) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            setBackgroundColor(Color.WHITE)
            // A clickable list takes the touches that would otherwise reach the map below it.
            isClickable = true
            layoutManager = LinearLayoutManager(context)
            adapter = this@YLShopListFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.cells.observe(viewLifecycleOwner, ScreenAndCellsObserver(this, 1))
    }
}
