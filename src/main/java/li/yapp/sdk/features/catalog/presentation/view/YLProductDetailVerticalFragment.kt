package li.yapp.sdk.features.catalog.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase
import li.yapp.sdk.support.YLGlideSupport

/**
 * One product's detail, the detail at its link: a row each, with its image, title and text. A
 * tapped row with a link goes to [delegate], the detail screen that shows this page.
 */
@AndroidEntryPoint
class YLProductDetailVerticalFragment : Hilt_YLProductDetailVerticalFragment() {

    /** Set by the fragment's component (YLProductDetailVerticalFragment_MembersInjector). */
    lateinit var catalogUseCase: CatalogUseCase

    @JvmField
    var delegate: YLProductDetailItemDelegate? = null

    /** The first row shown, kept while the view is away, and scrolled to when the rows come. */
    @JvmField
    var scrollPosition: Int = 0

    private var rows: List<CatalogDetailJSON.Entry> = emptyList()
    private var listView: ListView? = null
    private val adapter = RowAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        delegate = parentFragment as? YLProductDetailItemDelegate
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ListView(requireContext()).also {
            it.adapter = adapter
            listView = it
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reloadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listView?.let { scrollPosition = it.firstVisiblePosition }
        listView = null
    }

    override fun reloadData() {
        viewLifecycleOwner.lifecycleScope.launch {
            catalogUseCase.getDetailRows(tabbarLink.href).onSuccess {
                rows = it
                listView?.let { list ->
                    list.post {
                        list.smoothScrollToPosition(scrollPosition)
                        reloadItemData()
                    }
                }
            }.onFailure { showReloadDataErrorSnackbar() }
        }
    }

    /** Shows the loaded rows. */
    fun reloadItemData() {
        adapter.notifyDataSetChanged()
    }

    private inner class RowAdapter : BaseAdapter() {
        override fun getCount(): Int = rows.size

        override fun getItem(position: Int): CatalogDetailJSON.Entry = rows[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.cell_product, parent, false)
            val entry = getItem(position)
            view.findViewById<TextView>(R.id.title).text = entry.title
            view.findViewById<TextView>(R.id.detail).text = entry.summary
            val image = view.findViewById<ImageView>(R.id.image)
            val src = entry.content?.src.orEmpty()
            image.visibility = if (src.isEmpty()) View.GONE else View.VISIBLE
            if (src.isNotEmpty()) YLGlideSupport.with(this@YLProductDetailVerticalFragment).fitCenter(src, image)
            if (entry.link.isEmpty()) view.setOnClickListener(null) else view.setOnClickListener(ProductDetailClickListener(entry, this@YLProductDetailVerticalFragment))
            view.isClickable = entry.link.isNotEmpty()
            return view
        }
    }
}
