/*
 * Hosts a free layout page. The view model loads the cells and calls back through
 * YLBioViewModel.CallBack for loading state, redirects, the keyboard, analytics and snackbars. The
 * fragment feeds the observed cells into one adapter. The view model is built lazily from injected
 * fields, so it must not be touched before injection in onAttach. The callback is set when the
 * view exists and cleared when the view is destroyed.
 */
package li.yapp.sdk.features.freelayout.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.analytics.constants.AnalyticsScreen
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.features.freelayout.YLBioRepository
import li.yapp.sdk.features.freelayout.YLBioUseCase
import li.yapp.sdk.features.freelayout.YLBioViewModel
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.YLLink

/**
 * A free layout page, the link [tabbarLink]: its cells in a list. A tapped cell opens its link on
 * the same tab, a search bar opens its search there, and the page loads again on each resume.
 */
@AndroidEntryPoint
class YLBioFragment : Hilt_YLBioFragment(), YLBioViewModel.CallBack {
    /**
     * Set by injection during onAttach, and read first when the lazy viewModel is created.
     */
    lateinit var repository: YLBioRepository
    lateinit var searchBarHistoryRepository: SearchBarHistoryRepository
    lateinit var activationManager: ActivationManager

    /**
     * Scoped to this fragment by ViewModelProvider, so it outlives view recreation, and the
     * factory is used only when none exists yet.
     */
    private val viewModel: YLBioViewModel by lazy {
        val factory = YLBioViewModel.Factory(requireActivity().application, YLBioUseCase(repository, searchBarHistoryRepository), activationManager)
        ViewModelProvider(this, factory)[YLBioViewModel::class.java]
    }

    /**
     * Created with the fragment and kept across views; each new recycler is attached to this same
     * adapter.
     */
    private val adapter = YLBioAdapter()
    /**
     * Held only while the view exists, so loading calls made after onDestroyView do nothing.
     */
    private var progress: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_bio, container, false)
        view.findViewById<RecyclerView>(R.id.bio_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@YLBioFragment.adapter
        }
        progress = view.findViewById(R.id.bio_progress)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.callBack = this
        // tabbarLink comes from the base fragment and has to be set before reloadData runs in
        // onResume.
        viewModel.tabbarLink = tabbarLink
        // A null list becomes empty and null cells are skipped, so the adapter only ever gets
        // non-null cells.
        viewModel.cells.observe(viewLifecycleOwner) { adapter.submit(it.orEmpty().filterNotNull()) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // Reloads on every resume, including the first one.
        reloadData()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.callBack = null
        progress = null
    }

    override fun reloadData() {
        viewModel.reloadData()
    }

    override fun showLoadingDialog() {
        progress?.visibility = View.VISIBLE
    }

    override fun hideLoadingDialog() {
        progress?.visibility = View.GONE
    }

    override fun hideSoftwareKeyboard(searchView: View?) {
        // With no view there is nothing to hide; the input method needs that view's window token.
        val view = searchView ?: return
        requireContext().getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun historyItemClick() {
        view?.findFocus()?.clearFocus()
    }

    override fun redirect(link: YLLink?) {
        link?.let { YLRedirectConfig.from(this).fakeEntry(it).redirect() }
    }

    override fun sendScreen(title: String?, id: String) {
        // Skipped once detached, when activity is null.
        activity?.let { AnalyticsManager.sendScreenTracking(it, AnalyticsScreen.BIO, title, id) }
    }

    override fun showErrorSnackbar(message: String?) {
        // Skipped when there is no view; a null message shows an empty snackbar.
        view?.let { Snackbar.make(it, message.orEmpty(), Snackbar.LENGTH_LONG).show() }
    }

    override fun showNetworkWarning() {
        view?.let { Snackbar.make(it, R.string.bio_network_warning, Snackbar.LENGTH_LONG).show() }
    }
}
