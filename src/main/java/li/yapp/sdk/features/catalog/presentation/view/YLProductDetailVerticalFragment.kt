/*
 * Lists the rows of one product's detail, fetched for the page's link once its view exists. A
 * shared ProductRowAdapter draws them. Its bind makes only rows with links clickable and sends
 * their taps, through a listener, towards the delegate taken from the parent on attach. The
 * adapter and scroll position outlive the view: the position is saved when the view is destroyed
 * and scrolled back to once rows load again.
 */
package li.yapp.sdk.features.catalog.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase

/**
 * One product's detail, the detail at its link: a row each, with its image, title and text. A
 * tapped row with a link goes to [delegate], the detail screen that shows this page.
 */
@AndroidEntryPoint
class YLProductDetailVerticalFragment : Hilt_YLProductDetailVerticalFragment() {

    /** Set by the fragment's component (YLProductDetailVerticalFragment_MembersInjector). */
    lateinit var catalogUseCase: CatalogUseCase

    /**
     * Null when there is no parent fragment or it is not a YLProductDetailItemDelegate.
     */
    @JvmField
    var delegate: YLProductDetailItemDelegate? = null

    /** The first row shown, kept while the view is away, and scrolled to when the rows come. */
    @JvmField
    var scrollPosition: Int = 0

    /**
     * Holds the list only between onCreateView and onDestroyView.
     */
    private var listView: ListView? = null
    /**
     * Created with the fragment, so rows loaded earlier stay across view recreation.
     */
    private val adapter = object : ProductRowAdapter<CatalogDetailJSON.Entry>(this) {
        override fun bind(view: View, image: ImageView, entry: CatalogDetailJSON.Entry) {
            // Both listener and clickable are set every time because rows are reused: a recycled
            // linked row would otherwise keep its tap.
            view.setOnClickListener(if (entry.link.isEmpty()) null else ProductDetailClickListener(entry, this@YLProductDetailVerticalFragment))
            view.isClickable = entry.link.isNotEmpty()
        }
    }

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
        // Saved before the view is dropped; if row 5 was first visible, the next load scrolls back
        // to 5.
        listView?.let { scrollPosition = it.firstVisiblePosition }
        listView = null
    }

    override fun reloadData() {
        // The view's scope cancels the load when the view is destroyed; onViewCreated calls this,
        // so the owner exists.
        viewLifecycleOwner.lifecycleScope.launch {
            catalogUseCase.getDetailRows(tabbarLink.href).onSuccess {
                // The setter already notifies the adapter.
                adapter.listItems = it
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
}
