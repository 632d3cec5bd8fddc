/*
 * Shows the history of read codes for one completion and lets the user answer with a past code or
 * delete one. newInstance puts the completion into the arguments. The fragment reads it lazily,
 * asks the view model to load that completion's entries in onCreate, and redraws whenever the view
 * model's histories flow emits. Tapping an entry's text ends the reader activity with the same
 * result a fresh read would give. The delete button goes through the view model, which reloads the
 * list afterwards.
 */
package li.yapp.sdk.features.barcode.presentation.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel

/**
 * The codes that the reader of one completion read, newest first: a tapped one is answered as if
 * it had been read again, and each can be deleted.
 */
@AndroidEntryPoint
class YLBarcodeReaderHistoryFragment : Hilt_YLBarcodeReaderHistoryFragment() {

    companion object {
        /**
         * Bundle key that newInstance writes the completion under and the completion property
         * reads it back from.
         */
        private const val ARGS_COMPLETION = "EX_BARCODE_COMPLETION"

        /**
         * Build the fragment through this and not the bare constructor, because completion comes
         * only from the arguments; without them it falls back to an empty string.
         */
        fun newInstance(completion: String): YLBarcodeReaderHistoryFragment =
            YLBarcodeReaderHistoryFragment().apply { arguments = Bundle().apply { putString(ARGS_COMPLETION, completion) } }
    }

    private val viewModel: YLBarcodeReaderHistoryViewModel by viewModels()

    /**
     * Read once, on first use in onCreate, and then reused by answer, so the result names the same
     * completion that was loaded.
     */
    private val completion: String by lazy { arguments?.getString(ARGS_COMPLETION).orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, so the load is not repeated each time the view
        // is rebuilt from the back stack.
        viewModel.load(completion)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // Starts as the view model's initial empty list and recomposes when load or delete
                // publishes a new list.
                val histories by viewModel.histories.collectAsState()
                Column(Modifier.fillMaxSize().background(Color.White)) {
                    Text(stringResource(R.string.barcode_reader_history), Modifier.padding(16.dp))
                    // Also shows while the first load is still running, because the flow starts
                    // empty.
                    if (histories.isEmpty()) Text(stringResource(R.string.barcode_reader_history_empty), Modifier.padding(16.dp))
                    Column(Modifier.verticalScroll(rememberScrollState())) {
                        histories.forEach { history ->
                            Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    history.result.orEmpty(),
                                    Modifier.weight(1f).clickable { answer(history.result.orEmpty()) }.padding(vertical = 12.dp),
                                )
                                // The row disappears only when the view model republishes the
                                // reloaded list, not at the moment of the tap.
                                TextButton(onClick = { viewModel.delete(history) }) {
                                    Text(stringResource(R.string.barcode_reader_history_delete))
                                }
                            }
                        }
                    }
                }
            }
        }

    /** Closes the reader with [code]'s result. */
    private fun answer(code: String) {
        // A tap after the fragment is detached has no activity and is ignored.
        val activity = activity ?: return
        // Uses the same resultOf as YLBarcodeReaderViewModel.read, so the caller cannot tell a
        // history tap from a new scan. Unlike a scan, the code is not saved to the history again.
        activity.setResult(Activity.RESULT_OK, YLBarcodeReaderActivity.resultOf(code, completion))
        // Finishing closes the whole reader activity, the scanner included, not just this
        // fragment.
        activity.finish()
    }
}
