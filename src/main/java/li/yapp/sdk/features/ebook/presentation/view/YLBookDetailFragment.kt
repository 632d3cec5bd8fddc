/*
 * Shows a book's detail feed. The view model is keyed by the book id and sku parsed from the tab
 * link. The view collects the detail state for as long as the view lives: each successful result
 * rebuilds the layout from scratch, and a failure shows the reload snackbar. Data is requested
 * only when no result is held yet, and reloadData asks the view model again.
 */
package li.yapp.sdk.features.ebook.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookDetailViewModel
import li.yapp.sdk.model.YLRedirectConfig
import javax.inject.Inject

/**
 * A book's detail: cover, title and description from the detail feed, and a button for each entry
 * that opens the book in the reader. The link is `book/{bookId}?sku={sku}`.
 */
@AndroidEntryPoint
class YLBookDetailFragment : Hilt_YLBookDetailFragment() {

    /**
     * Set by the Hilt base class on attach, before viewModels first builds the view model.
     */
    @Inject
    lateinit var viewModelFactory: BookDetailViewModel.Factory

    private val viewModel: BookDetailViewModel by viewModels {
        // For book/42?sku=abc this passes 42 as the id and abc as the sku.
        val uri = Uri.parse(tabbarLink.href)
        BookDetailViewModel.provideFactory(viewModelFactory, uri.lastPathSegment.orEmpty(), uri.getQueryParameter("sku").orEmpty())
    }

    /**
     * Holds the inner layout from onCreateView to onDestroyView. It is null while there is no
     * view, and the collector checks for that.
     */
    private var content: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // Padding and the cover size below are in raw pixels, not dp.
            setPadding(48, 48, 48, 48)
        }
        content = layout
        // The scroll view lets a long description and many buttons scroll.
        return ScrollView(requireContext()).apply { addView(layout) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view so that the fragment does not keep a destroyed layout alive.
        content = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        YLCustomView.customFragmentView(this, view)
        // Tied to the view's lifecycle, so collection stops when the view is destroyed and starts
        // again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.detail.collect { result ->
                result?.onSuccess { feed ->
                    val layout = content ?: return@onSuccess
                    // Cleared first so that a repeated emission, such as one after a reload, does
                    // not duplicate the views.
                    layout.removeAllViews()
                    // The cover is the first feed link whose rel is enclosure; if there is none,
                    // no image is added.
                    val cover = feed.link.firstOrNull { it.rel == "enclosure" }?.href
                    if (cover != null) layout.addView(ImageView(requireContext()).apply { load(cover) }, LinearLayout.LayoutParams(480, 640))
                    layout.addView(TextView(requireContext()).apply { text = feed.title; textSize = 20f })
                    feed.entry.forEach { entry ->
                        entry.summary?.let { summary -> layout.addView(TextView(requireContext()).apply { text = summary }) }
                        // An entry without links still shows its summary but gets no button.
                        if (entry.link.isEmpty()) return@forEach
                        layout.addView(Button(requireContext()).apply {
                            text = entry.title
                            // The read action: the entry opens in the reader activity; a link to the
                            // book's viewer page (text/html) opens in the pdf.js reader.
                            val reader = if (entry.link.first().type == "text/html") YLPdfJsReaderActivity::class.java else YLBookReaderActivity::class.java
                            // Redirects to the chosen activity class with the whole entry.
                            setOnClickListener {
                                YLRedirectConfig.from(this@YLBookDetailFragment).entry(entry)
                                    .activityClass(reader).redirect()
                            }
                        })
                    }
                }?.onFailure { showReloadDataErrorSnackbar() }
            }
        }
        // Skipped when a result is already held, so a recreated view reuses it without a new
        // request.
        if (viewModel.detail.value == null) reloadData()
    }

    override fun reloadData() {
        viewModel.reloadData()
    }
}
