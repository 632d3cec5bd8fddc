/*
 * Lists search results for the tab's link. reloadData reads the keyword from the link and runs the
 * use case in the view lifecycle scope. It fills a LinearLayout with one text row per entry, or
 * with a single row holding the failure message. The use case stores the keyword and turns an
 * empty result into a failure, so this screen only branches on success or failure.
 */
package li.yapp.sdk.features.news.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.features.news.domain.usecase.YLPrSearchUseCase
import li.yapp.sdk.model.YLRedirectConfig

/**
 * The news found by the search link [tabbarLink] (its `keyword` parameter the word): their titles;
 * a tapped one opens its link on the same tab. None found shows the use case's message.
 */
@AndroidEntryPoint
class YLPrSearchFragment : Hilt_YLPrSearchFragment() {
    companion object {
        const val TYPE = "application/vnd.app.pr.search+json"
    }

    lateinit var useCase: YLPrSearchUseCase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pr_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reloadData()
    }

    override fun reloadData() {
        val href = tabbarLink.href
        // A link without a keyword parameter gives an empty string, which the use case searches
        // with but does not store.
        val keyword = Uri.parse(href).getQueryParameter("keyword").orEmpty()
        viewLifecycleOwner.lifecycleScope.launch {
            // The view may already be gone when the coroutine runs; then nothing is drawn.
            val results = view?.findViewById<LinearLayout>(R.id.pr_search_results) ?: return@launch
            // Clearing first stops repeated reloads from stacking old rows under new ones.
            results.removeAllViews()
            fun row(text: String) = (layoutInflater.inflate(android.R.layout.simple_list_item_1, results, false) as TextView)
                .also { it.text = text; results.addView(it) }
            useCase.search(href, keyword).onSuccess { entries ->
                entries.forEach { entry ->
                    val link = entry.link.firstOrNull()
                    row(entry.title.orEmpty()).setOnClickListener {
                        // An entry without a link still gets a row, but tapping that row does
                        // nothing.
                        link?.let { YLRedirectConfig.from(this@YLPrSearchFragment).fakeEntry(it).redirect() }
                    }
                }
            }.onFailure { row(it.message ?: getString(R.string.no_data_found)) }
        }
    }
}
