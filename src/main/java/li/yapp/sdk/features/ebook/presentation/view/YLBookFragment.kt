/*
 * Builds the book shelf screen in code, as a ScrollView around a vertical LinearLayout whose rows
 * come from YLBookViewModel.shelf. onViewCreated collects the shelf for as long as the view lives,
 * and it asks for a load only when the view model holds no result yet. A recreated view therefore
 * redraws the feed that was already loaded. Each success rebuilds every row, and each failure
 * shows the reload snackbar. reloadData fetches the feed again from the tab link's href.
 */
package li.yapp.sdk.features.ebook.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel
import li.yapp.sdk.model.YLRedirectConfig
import javax.inject.Inject
import javax.inject.Provider

/**
 * The book shelf: one row a book of the shelf feed at the tab's link; a row opens the book's detail.
 */
@AndroidEntryPoint
class YLBookFragment : Hilt_YLBookFragment() {

    /**
     * Hilt injects this Provider. The factory below calls get() only when the fragment's view
     * model store has no YLBookViewModel yet.
     */
    @Inject
    lateinit var viewModelProvider: Provider<YLBookViewModel>

    /**
     * The view model is scoped to the fragment rather than to its view, so the shelf result
     * survives view recreation.
     */
    private val viewModel: YLBookViewModel by viewModels { viewModelFactory { initializer { viewModelProvider.get() } } }

    /**
     * Holds the row container only between onCreateView and onDestroyView. At other times it is
     * null, so no destroyed view is kept alive.
     */
    private var list: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        list = layout
        return ScrollView(requireContext()).apply { addView(layout) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        list = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        YLCustomView.customFragmentView(this, view)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.shelf.collect { result ->
                result?.onSuccess { feed ->
                    val list = list ?: return@onSuccess
                    // Every emission clears the old rows first, so a reload replaces the list
                    // instead of appending to it.
                    list.removeAllViews()
                    // An entry without a link is skipped, so the shelf can show fewer rows than
                    // the feed has entries.
                    feed.entry.forEach { entry ->
                        val link = entry.link.firstOrNull() ?: return@forEach
                        list.addView(TextView(requireContext()).apply {
                            text = entry.title
                            textSize = 18f
                            setPadding(48, 36, 48, 36)
                            // A tap redirects through a config built from the entry's first link.
                            setOnClickListener { YLRedirectConfig.from(this@YLBookFragment).fakeEntry(link).redirect() }
                        })
                    }
                }?.onFailure { showReloadDataErrorSnackbar() }
            }
        }
        // A failed Result is also non-null, so after a failure no automatic load happens here.
        // Another try has to go through reloadData.
        if (viewModel.shelf.value == null) reloadData()
    }

    override fun reloadData() {
        viewModel.reloadData(tabbarLink.href)
    }
}
