/*
 * Lists a catalog's products from the tab's link. onCreateView makes the list and its row
 * listener, and reloadData fetches products and title through the use case once the view exists.
 * ProductRowAdapter, which the detail page shares, redraws on each assignment of listItems, fills
 * title, summary and image for each row, then calls the subclass's bind for taps. MyAdapter gives
 * only each image its own listener, with whole-row taps handled by ProductItemClickListener.
 */
package li.yapp.sdk.features.catalog.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.features.catalog.data.api.CatalogJSON
import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.support.YLGlideSupport

/**
 * A catalog's product list, the list at the tab's link: a row a product, with its image, title
 * and text. A tapped row opens the product's detail (ProductItemClickListener), a tapped image
 * too, with the list's title (ProductRedirectClickListener); the detail gets the whole list.
 */
@AndroidEntryPoint
class YLProductFragment : Hilt_YLProductFragment() {
    /** Set by the fragment's component (YLProductFragment_MembersInjector). */
    lateinit var catalogUseCase: CatalogUseCase

    /**
     * Set in onCreateView; reading it before the view is created throws.
     */
    lateinit var listView: ListView
        private set

    /**
     * Created with the fragment, so products survive view recreation.
     */
    val adapter = MyAdapter(this)

    /** The list's title: the feed's, else the tab's. */
    var navigationTitle: String = ""
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        listView = ListView(requireContext())
        listView.adapter = adapter
        listView.onItemClickListener = ProductItemClickListener(this)
        return listView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reloadData()
    }

    override fun reloadData() {
        // The view's scope cancels the load when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            catalogUseCase.getProducts(tabbarLink.href).onSuccess { (title, products) ->
                navigationTitle = title.ifEmpty { tabbarEntry?.title.orEmpty() }
                adapter.listItems = products
            }.onFailure { showReloadDataErrorSnackbar() }
        }
    }

    /** The rows of the list: the products of [fragment]. */
    class MyAdapter(@JvmField val fragment: YLProductFragment) : ProductRowAdapter<CatalogJSON.Entry>(fragment) {
        override fun bind(view: View, image: ImageView, entry: CatalogJSON.Entry) =
            image.setOnClickListener(ProductRedirectClickListener(this, entry, fragment))
    }
}

/**
 * The rows of a product list or of a product's detail: each entry's image (hidden without one),
 * title and text. [bind] sets a row's taps.
 */
abstract class ProductRowAdapter<T : YLEntry>(private val host: Fragment) : BaseAdapter() {
    /**
     * Assigning a new list is all a caller does; the setter notifies the list view.
     */
    var listItems: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int = listItems.size

    override fun getItem(position: Int): T = listItems[position]

    /**
     * Ids are positions, so they do not follow an entry across reloads.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reused views keep old contents, so every field below is set again for each row.
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.cell_product, parent, false)
        val entry = getItem(position)
        view.findViewById<TextView>(R.id.title).text = entry.title
        view.findViewById<TextView>(R.id.detail).text = entry.summary
        val image = view.findViewById<ImageView>(R.id.image)
        val src = entry.content?.src.orEmpty()
        // Visibility is set in both cases because a reused view may come from a row with the other
        // state.
        image.visibility = if (src.isEmpty()) View.GONE else View.VISIBLE
        // No load is issued without a source; the view is hidden instead.
        if (src.isNotEmpty()) YLGlideSupport.with(host).fitCenter(src, image)
        // Runs last, after the shared fields, so a subclass's taps take effect on the final view.
        bind(view, image, entry)
        return view
    }

    abstract fun bind(view: View, image: ImageView, entry: T)
}
