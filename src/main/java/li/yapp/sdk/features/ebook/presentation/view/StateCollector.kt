/*
 * Turns each reader state emitted by the view model into work on the activity. Loading starts the
 * progress bar. Loaded points the web view at the returned URL and stores its UTM pairs for
 * outgoing links. Error hides progress and shows a snackbar whose retry reloads from the same API
 * URL. Prepared does nothing.
 */
package li.yapp.sdk.features.ebook.presentation.view

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.presentation.extension.makeRequestErrorSnackbar
import li.yapp.sdk.features.ebook.presentation.viewmodel.PdfJsReaderViewModel

internal class StateCollector(
    private val activity: YLPdfJsReaderActivity
) : FlowCollector<PdfJsReaderViewModel.State> {

    override suspend fun emit(value: PdfJsReaderViewModel.State) {
        when (value) {
            is PdfJsReaderViewModel.State.Prepared -> {}
            is PdfJsReaderViewModel.State.Loading -> {
                activity.startProgress()
            }

            is PdfJsReaderViewModel.State.Loaded -> {
                val data = value.data
                activity.binding.webView.loadUrl(data.url)
                // Only links followed after this point get these pairs appended; earlier
                // navigations used the previous list.
                activity.utmParams = data.utms
            }

            is PdfJsReaderViewModel.State.Error -> {
                activity.hideProgress()
                activity.makeRequestErrorSnackbar(
                    activity.binding.root
                ) {
                    // Retry loading
                    activity.viewModel.loadData(activity.apiUrl)
                }.show()
            }
        }
    }
}
