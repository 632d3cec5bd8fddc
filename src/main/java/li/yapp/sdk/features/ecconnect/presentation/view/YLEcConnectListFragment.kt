/*
 * Shows a tab's product list and serves as the view model's callback. The view model is built from
 * the tab link and title. The fragment wires its buttons, list and pull-to-refresh to view-model
 * calls, and the view model calls back to open screens, send analytics, stop the refresh spinner
 * or enable the filter. The search and filter screens both return through one result launcher,
 * whose conditions go straight to updateSearchParam. View references are held only between
 * onViewCreated and onDestroyView.
 */
package li.yapp.sdk.features.ecconnect.presentation.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.TrackEcMasterScreenAction
import app.analytics.TrackMoveCartAction
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Completable
import li.yapp.sdk.R
import li.yapp.sdk.features.ecconnect.domain.entity.SearchInfo
import li.yapp.sdk.features.ecconnect.domain.entity.SearchParam
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.DetailViewAppearance
import li.yapp.sdk.features.ecconnect.domain.entity.components.FreeWordSearchInfo
import li.yapp.sdk.features.ecconnect.presentation.view.adapter.YLEcConnectListAdapter
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectListViewModel
import javax.inject.Inject

/**
 * The shop's product list of a tab: search, filter and cart above, the products below, the next
 * page loaded when the list is scrolled to its end.
 */
@AndroidEntryPoint
internal class YLEcConnectListFragment : Hilt_YLEcConnectListFragment(), YLEcConnectListViewModel.Callback {

    @Inject
    internal lateinit var viewModelFactory: YLEcConnectListViewModel.Factory

    /**
     * Created lazily on first access. The factory gets the parsed tab link, the tab title (or an
     * empty string without a tab entry) and this fragment as its callback.
     */
    private val viewModel: YLEcConnectListViewModel by viewModels {
        YLEcConnectListViewModel.provideFactory(
            viewModelFactory,
            Uri.parse(tabbarLink.href),
            tabbarEntry?.title.orEmpty(),
            this,
        )
    }

    /** The conditions that the search or filter screen answers with, searched at once. */
    private val searchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        @Suppress("DEPRECATION")
        (result.data?.getSerializableExtra("KEY_MODIFIED_SEARCH_PARAM") as? SearchParam)?.let(viewModel::updateSearchParam)
    }

    /**
     * These fields are set to null in onDestroyView, so callbacks arriving after the view is gone
     * touch nothing. That is why closeRefreshIcon, controlViewEnable and scrollToTop use safe
     * calls.
     */
    private var refresh: SwipeRefreshLayout? = null
    private var list: RecyclerView? = null
    private var filter: Button? = null

    /** The list's analytics id, of its last screen view: the cart's event names it. */
    private var screenNameId = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ec_connect_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(viewModel)
        // A favourite tap forwards the cell's favoriteId and the new state. onFailed reverts the
        // checkbox when the view model reports a failure.
        val adapter = YLEcConnectListAdapter { cell, isFavorite, onFailed ->
            viewModel.changeFavoriteStatus(cell.favoriteId, isFavorite, onFailed)
        }
        val search = view.findViewById<TextView>(R.id.ec_connect_search)
        val count = view.findViewById<TextView>(R.id.ec_connect_count)
        val empty = view.findViewById<View>(R.id.ec_connect_empty)
        refresh = view.findViewById<SwipeRefreshLayout>(R.id.ec_connect_refresh).apply {
            setOnRefreshListener(viewModel.refreshListener)
        }
        filter = view.findViewById<Button>(R.id.ec_connect_filter).apply { setOnClickListener { viewModel.onClickFilter() } }
        view.findViewById<Button>(R.id.ec_connect_cart).setOnClickListener { viewModel.onClickCart() }
        // Passes only the length of the word shown in the search field, which the freeWord
        // observer keeps in step with the view model.
        search.setOnClickListener { viewModel.onClickSearch(search.text.length) }
        list = view.findViewById<RecyclerView>(R.id.ec_connect_list).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Loads the next page only when a downward scroll reaches the bottom, that is,
                    // when canScrollVertically(1) is false. Every such scroll event at the end
                    // calls addProductList again.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) viewModel.addProductList()
                }
            })
        }
        viewModel.productListCells.observe(viewLifecycleOwner) { cells ->
            adapter.submitList(cells)
            // The empty view is visible only when the submitted list has no cells.
            empty.visibility = if (cells.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.totalCountView.observe(viewLifecycleOwner) { count.text = it }
        viewModel.freeWord.observe(viewLifecycleOwner) { search.text = it }
        // Loads only on first creation. After a recreation, the LiveData held by the view model
        // redelivers the last list to the new observers.
        if (savedInstanceState == null) reloadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        refresh = null
        list = null
        filter = null
    }

    override fun reloadData() {
        viewModel.reloadData()
    }

    override fun sendScreen(title: String, screenNameId: String) {
        // Kept so that a later cart event in openCartWeb names the same screen.
        this.screenNameId = screenNameId
        // Completable.create runs the action only when subscribed; the argument-less subscribe
        // starts it. The same id fills both id parameters of the screen event.
        activity?.let { Completable.create(TrackEcMasterScreenAction(it, title, screenNameId, screenNameId)).subscribe() }
    }

    /** Opens the product's detail in this screen's place on the tab; back returns to the list. */
    override fun openEcConnectDetail(productId: String, detailViewAppearance: DetailViewAppearance) {
        // Worked example: for a link with path /p0/p1/p2/p3/p4 and a query, the detail gets scheme
        // and host only (path and query cleared) plus the segment p4. The link must therefore have
        // at least five path segments.
        val link = Uri.parse(tabbarLink.href)
        val detail = YLEcConnectDetailFragment.newInstance(
            link.buildUpon().path("").query(null).build().toString(), link.pathSegments[4], productId, detailViewAppearance,
        )
        // Replaces the container that holds this fragment (its own id). The back-stack entry
        // restores the list on back.
        parentFragmentManager.beginTransaction().replace(id, detail).addToBackStack(null).commit()
    }

    override fun openEcConnectLiteDetail(url: String) {
        openBrowser(url)
    }

    /** The cart's page, in the browser; its event (move to cart) names the list and the page. */
    override fun openCartWeb(url: String) {
        // Uses the id of the last screen view, which is empty before any sendScreen call.
        activity?.let { Completable.create(TrackMoveCartAction(it, screenNameId, tabbarEntry?.title.orEmpty(), url)).subscribe() }
        openBrowser(url)
    }

    private fun openBrowser(url: String) {
        // An empty url opens nothing.
        if (url.isNotEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun showErrorSnackbar() {
        showReloadDataErrorSnackbar()
    }

    override fun closeRefreshIcon() {
        refresh?.isRefreshing = false
    }

    override fun controlViewEnable(enable: Boolean) {
        // Only the filter button is toggled; the search field and the cart stay enabled.
        filter?.isEnabled = enable
    }

    override fun scrollToTop(smoothScroll: Boolean) {
        if (smoothScroll) list?.smoothScrollToPosition(0) else list?.scrollToPosition(0)
    }

    override fun showFavoriteErrorSnackbar() {
        // Shows nothing when the view is already gone.
        view?.let { Snackbar.make(it, R.string.ec_connect_favorite_error, Snackbar.LENGTH_SHORT).show() }
    }

    override fun openEcConnectFilter(searchInfo: SearchInfo) {
        // Both screens share searchLauncher, so each must answer with a SearchParam under
        // KEY_MODIFIED_SEARCH_PARAM.
        searchLauncher.launch(YLEcConnectSearchActivity.intent(requireContext(), searchInfo))
    }

    override fun openEcConnectSearch(freeWordSearchInfo: FreeWordSearchInfo, selectedPosition: Int) {
        searchLauncher.launch(YLEcConnectFreeWordSearchActivity.intent(requireContext(), freeWordSearchInfo, selectedPosition))
    }
}
