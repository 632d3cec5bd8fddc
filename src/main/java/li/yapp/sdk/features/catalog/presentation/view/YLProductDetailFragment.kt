/*
 * Pages through product details with a ViewPager2 whose pages are YLProductDetailVerticalFragment
 * children, one for each product. The products come from the list_items JSON, else one product
 * built from the tab's title and link. The pager opens on the product whose link matches the tab's
 * link. As the children's parent, this fragment is the delegate they find on attach, so every
 * linked row tap of every page ends in productDetailItemDidClick.
 */
package li.yapp.sdk.features.catalog.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.reflect.TypeToken
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.data.api.CatalogJSON
import li.yapp.sdk.model.YLRedirectConfig

/**
 * A product's detail, one page a product of the list in "list_items" (as JSON), or the screen's
 * product alone; the first page shown is the screen's product. A tapped row's `tel:` link asks
 * to call the shop and then dials its number (DialPhoneClickListener); another link opens.
 */
class YLProductDetailFragment : YLBaseFragment(), YLProductDetailItemDelegate {

    companion object {
        /**
         * Holds a JSON array of product entries, parsed with Gson in onCreateView.
         */
        const val ARGS_LIST_ITEMS = "list_items"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing argument or an empty array like "[]" falls back to a single product made from
        // the tab.
        val products: List<CatalogJSON.Entry> = arguments?.getString(ARGS_LIST_ITEMS)
            ?.let { YLGsonUtil.gson().fromJson<List<CatalogJSON.Entry>>(it, object : TypeToken<List<CatalogJSON.Entry>>() {}.type) }
            ?.takeIf { it.isNotEmpty() }
            ?: listOf(CatalogJSON.Entry().apply { title = tabbarEntry?.title; link = listOf(tabbarLink) })
        val pager = ViewPager2(requireContext())
        // A view id lets the pager save and restore its state.
        pager.id = View.generateViewId()
        // Passing this makes the pages child fragments, so each page's parentFragment is this
        // delegate.
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = products.size

            override fun createFragment(position: Int): Fragment =
                YLProductDetailVerticalFragment().apply { arguments = argumentsFor(products[position]) }
        }
        // If product B of A, B, C has the tab's href, the pager opens at 1. No match gives -1,
        // coerced to the first page; false skips the scroll animation.
        pager.setCurrentItem(products.indexOfFirst { it.link.firstOrNull()?.href == tabbarLink.href }.coerceAtLeast(0), false)
        return pager
    }

    override fun productDetailItemDidClick(entry: CatalogDetailJSON.Entry) {
        // A row without a link is ignored.
        val link = entry.link.firstOrNull() ?: return
        val uri = Uri.parse(link.href)
        // Every scheme other than tel, including none, is redirected with the row's entry.
        if (uri.scheme != "tel") {
            YLRedirectConfig.from(this).entry(entry).redirect()
            return
        }
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.catalog_call_message, uri.schemeSpecificPart.removePrefix("//")))
            .setPositiveButton(R.string.catalog_call, DialPhoneClickListener(uri, this))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
