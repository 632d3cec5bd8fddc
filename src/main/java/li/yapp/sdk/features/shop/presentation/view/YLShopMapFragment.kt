/*
 * Shows the shops of the shared YLShopViewModel as map markers and as a pager of YLShopListCard
 * pages. viewModel.currentIndex keeps the two in step: a page turn stores the index and selectShop
 * shows that marker's info window, while a marker tap turns the pager to the index in its tag. The
 * map comes through YLSupportMapFragment and onMapReady, before or after the cells, so both paths
 * call refreshMap. A card tap swaps the pager for the detail card, whose photo and check-in taps
 * open dialogs on childFragmentManager. Their fragment results come back to listeners set on that
 * same manager.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentShopMapBinding
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopListCard
import li.yapp.sdk.features.shop.presentation.view.dialog.YLPhotoPagerDialog
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel

/**
 * The shops on a map, with a pager of their cards below it: a tapped marker turns the pager to its
 * shop, a turned page marks its shop on the map, and a tapped card opens the shop's detail card.
 * Its view model is the one of the parent [YLShopFragment].
 */
class YLShopMapFragment : Fragment(), YLSupportMapFragment.OnDisallowInterceptListener, OnMapReadyCallback {
    lateinit var binding: FragmentShopMapBinding
    var adapter: MyAdapter? = null
    var map: GoogleMap? = null
    /**
     * The markers of the last refreshMap. Lookups go by each marker's tag, not by its place in
     * this list.
     */
    var shopMarkers: List<Marker>? = null
    var detailCard: YLShopDetailCard? = null

    /**
     * Built on the parent's store, so this is the same instance that YLShopFragment and
     * YLShopListFragment use.
     */
    val viewModel: YLShopViewModel by lazy { ViewModelProvider(requireParentFragment())[YLShopViewModel::class.java] }

    /** The cards of the shops, one a page. */
    inner class MyAdapter : PagerAdapter() {
        private var items: List<YLShopDetailData> = emptyList()

        fun setListItems(list: List<YLShopDetailData>) {
            items = list
        }

        fun getCell(position: Int): YLShopDetailData? = items.getOrNull(position)

        override fun getCount(): Int = items.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        /**
         * POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so the cards
         * pick up new cells and favourite states.
         */
        override fun getItemPosition(obj: Any): Int = POSITION_NONE

        /**
         * The card view itself is the page's key: isViewFromObject matches it by identity, and
         * destroyItem removes it.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val cell = items[position]
            return YLShopListCard(container.context).apply {
                init(this@YLShopMapFragment, cell, object : YLShopListCard.CallBack {
                    override fun onCardClick() = showDetail(cell)
                    override fun favoriteClick(favoriteId: String, isFavorite: Boolean, category: String, label: String) =
                        this@YLShopMapFragment.viewModel.setFavorite(favoriteId, isFavorite)
                })
                // The favourite mark is set from the current ids when the page is built, and later
                // changes arrive through the favoriteIds observer.
                setFavorite(this@YLShopMapFragment.viewModel.favoriteIds.value.orEmpty().contains(cell.favoriteId))
                container.addView(this)
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShopMapBinding.inflate(inflater, container, false)
        detailCard = binding.detailCard
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = MyAdapter().also { adapter = it }
        binding.shopList.adapter = adapter
        binding.shopList.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                viewModel.currentIndex = position
                selectShop()
            }
        })
        // The map fragment is looked up by tag, so a restored one is reused rather than added
        // twice.
        if (childFragmentManager.findFragmentByTag(YLSupportMapFragment.TAG) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.map_container, YLSupportMapFragment.newInstance(), YLSupportMapFragment.TAG)
                .commit()
        }
        // The order matters: first the items and the rebuild, then the saved page, then the
        // markers. When there is no map yet, onMapReady draws the markers.
        viewModel.cells.observe(viewLifecycleOwner) { list ->
            adapter.setListItems(list)
            adapter.notifyDataSetChanged()
            binding.shopList.currentItem = viewModel.currentIndex
            if (map != null) refreshMap()
        }
        // Only pages alive as the pager's children are updated here; pages built later read the
        // ids in instantiateItem.
        viewModel.favoriteIds.observe(viewLifecycleOwner) { ids ->
            for (i in 0 until binding.shopList.childCount) {
                val card = binding.shopList.getChildAt(i) as? YLShopListCard ?: continue
                card.setFavorite(ids.contains(card.viewModel.cell?.favoriteId))
            }
        }
        viewModel.checkinResult.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            // Clearing the value makes each result show once: a recreated view that observes again
            // sees null, and the observer returns early.
            viewModel.checkinResult.value = null
            result.onSuccess { Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show() }
                .onFailure { YLCheckinErrorDialog().show(childFragmentManager, YLCheckinErrorDialog.TAG) }
        }
        // YLCheckinDialog is shown on childFragmentManager, and its setFragmentResult reaches this
        // same manager. A missing id starts no check-in.
        childFragmentManager.setFragmentResultListener(YLCheckinDialog.REQUEST_KEY, viewLifecycleOwner) { _, bundle ->
            bundle.getString(YLCheckinDialog.RESULT_SHOP_ID)?.let { viewModel.checkin(it) }
        }
        childFragmentManager.setFragmentResultListener(YLPhotoPagerDialog.DIALOG_DISMISS_REQUEST_KEY, viewLifecycleOwner) { _, bundle ->
            detailCard?.setImagePagerItem(bundle.getInt(YLPhotoPagerDialog.RESULT_INDEX_KEY, 0))
        }
    }

    override fun onMap(fragment: YLSupportMapFragment) {
        fragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // The cards lie over the map's bottom; the markers stay above them.
        googleMap.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.shop_list_height))
        googleMap.setOnMarkerClickListener { marker ->
            // The tag is the shop's index in the pager.
            val index = marker.tag.toString().toInt()
            // Setting the page that is already current fires no page change, so selectShop is
            // called directly to show the window again. Returning true stops the map's own marker
            // handling.
            if (binding.shopList.currentItem != index) binding.shopList.currentItem = index else selectShop()
            true
        }
        refreshMap()
    }

    override fun onMove() {}

    /** A touch on the map keeps the screens around it from taking the gesture. */
    override fun onDisallow() {
        // Asks every ancestor to leave the touch stream to the map until onAllow is called.
        binding.root.parent?.requestDisallowInterceptTouchEvent(true)
    }

    override fun onAllow() {
        binding.root.parent?.requestDisallowInterceptTouchEvent(false)
    }

    /** Puts a marker on the map for each shop, tagged with its index, and marks the chosen one. */
    fun refreshMap() {
        val map = map ?: return
        // The old markers are cleared first, so a reload does not pile up duplicates.
        map.clear()
        // If the map returns null for a marker, that marker is dropped. The rest carry their
        // cell's index as tag, for example "3" for the fourth shop.
        shopMarkers = viewModel.cells.value.orEmpty().mapIndexedNotNull { index, cell ->
            map.addMarker(MarkerOptions().position(LatLng(cell.latitude, cell.longitude)).title(cell.title))
                ?.apply { tag = index.toString() }
        }
        selectShop()
    }

    /** Shows the info window of the chosen shop's marker only. */
    private fun selectShop() {
        shopMarkers?.forEach {
            // Tags are strings, so the index is compared as text: a currentIndex of 2 matches the
            // tag "2".
            if (it.tag == viewModel.currentIndex.toString()) it.showInfoWindow() else it.hideInfoWindow()
        }
    }

    /** Shows the detail card of [cell] in place of the card list. */
    private fun showDetail(cell: YLShopDetailData) {
        val card = detailCard ?: return
        card.init(this, cell, object : YLShopDetailCard.CallBack {
            override fun onPhotoClick(cell: YLShopDetailData, index: Int) =
                YLPhotoPagerDialog.newInstance(cell.photos, index).show(childFragmentManager, "")

            override fun onCheckinClick(cell: YLShopDetailData) =
                YLCheckinDialog.newInstance(cell.id, cell.title).show(childFragmentManager, YLCheckinDialog.TAG)

            // Undoes showDetail: the detail card hides and the pager shows again.
            override fun onCloseClick() {
                card.visibility = View.GONE
                binding.shopList.visibility = View.VISIBLE
            }

            // Opens a map directions link whose destination is the shop's latitude and longitude
            // joined by a comma.
            override fun onRouteClick(cell: YLShopDetailData) = startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/?api=1&destination=${cell.latitude},${cell.longitude}"))
            )
        })
        card.visibility = View.VISIBLE
        binding.shopList.visibility = View.GONE
    }
}
