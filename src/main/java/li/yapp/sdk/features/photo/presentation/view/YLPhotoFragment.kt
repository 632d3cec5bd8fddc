/*
 * Shows a photo album as a vertical list, with data from a view model keyed by the last path
 * segment of tabbarLink.href. Each onResume asks the view model to reload, and results arrive
 * through photoData, which onViewCreated collects. A success with exactly one cell swaps this
 * fragment for YLPhotoDetailFragment in the parent's content_fragment container. Any other success
 * fills the list and may send screen tracking. A failure shows a reload error snackbar, and
 * tapping a cell redirects with the whole list attached.
 */
package li.yapp.sdk.features.photo.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.photo.presentation.view.adapter.CellPhotoAdapter
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel
import li.yapp.sdk.model.YLRedirectConfig
import java.security.InvalidParameterException
import javax.inject.Inject

@AndroidEntryPoint
class YLPhotoFragment : Hilt_YLPhotoFragment() {

    @Inject
    lateinit var viewModelFactory: YLPhotoViewModel.Factory

    /**
     * Built lazily on first access; a href ending in /albums/42 gives the key 42, while a href
     * with no path segment throws InvalidParameterException at that access.
     */
    private val viewModel: YLPhotoViewModel by viewModels {
        YLPhotoViewModel.provideFactory(
            viewModelFactory,
            Uri.parse(tabbarLink.href)?.lastPathSegment ?: throw InvalidParameterException()
        )
    }

    private var adapter: CellPhotoAdapter? = null
    private var recyclerView: RecyclerView? = null

    /**
     * The whole view is a bare RecyclerView, kept in recyclerView so onViewCreated can attach the
     * adapter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = RecyclerView(this.requireContext())
        recyclerView = layout
        layout.layoutManager = LinearLayoutManager(this.requireContext(), RecyclerView.VERTICAL, false)
        return layout
    }

    override fun onDestroy() {
        super.onDestroy()
        recyclerView = null
        adapter = null
    }

    /**
     * Reloads on every resume, so returning to this screen fetches the album again.
     */
    override fun onResume() {
        super.onResume()
        reloadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        YLCustomView.customFragmentView(this, view)
        val activity = requireActivity()
        // The tapped cell's link becomes the redirect entry, and the adapter's full current list
        // goes along as JSON under list_items.
        adapter = CellPhotoAdapter(activity) {
            if (adapter != null) {
                val items = adapter?.currentList
                YLRedirectConfig.from(this)
                    .fakeEntry(it.link)
                    .putBundle("list_items", YLGsonUtil.gson().toJson(items))
                    .redirect()
            }
        }
        recyclerView?.adapter = adapter

        // Collection runs only while the view exists, and a null value does nothing.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.photoData.collect() { info ->
                info?.onSuccess {
                    // A single photo opens its detail view directly instead of the album list
                    if (it.cells.size == 1) {
                        val fragment = YLPhotoDetailFragment()
                        hideProgressDialog()
                        // Copies this fragment's arguments so the detail view keeps them, then
                        // adds the single cell's link as JSON.
                        val bundle = Bundle(arguments)
                        bundle.putString(
                            "link",
                            YLGsonUtil.gson().toJson(it.cells[0].link)
                        )
                        fragment.arguments = bundle
                        // With no parent fragment the swap is skipped and the list stays empty,
                        // since submitList runs only in the other branch.
                        val parent = parentFragment ?: return@collect
                        val childFragmentManager = parent.childFragmentManager
                            ?: return@collect
                        childFragmentManager.beginTransaction()
                            .replace(R.id.content_fragment, fragment)
                            .setTransition(FragmentTransaction.TRANSIT_NONE)
                            .commit()
                    } else {
                        adapter?.submitList(it.cells)

                        val args = arguments
                        // Tracking is sent only when arguments exist and BUNDLE_IS_IN_SCROLL_MENU
                        // is absent or false.
                        if (args != null && !args.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)) {
                            this@YLPhotoFragment.activity?.let { activity ->
                                AnalyticsManager.sendScreenTrackingForPhotoAlbum(
                                    activity,
                                    it.title,
                                    it.id
                                )
                            }
                        }
                    }
                }?.onFailure {
                    showReloadDataErrorSnackbar()
                }
            }
        }
    }

    /**
     * Delegates to the view model; new data reaches the screen through the photoData collector.
     */
    override fun reloadData() {
        viewModel.reloadData()
    }

}
