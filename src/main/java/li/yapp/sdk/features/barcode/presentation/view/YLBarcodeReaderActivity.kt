/*
 * Launches the barcode reader and handles its answer. intentFor turns a link's query parameters
 * into extras, onCreate hands them to YLBarcodeReaderFragment.newInstance, and resultOf packs a
 * read code as the activity's result. onResult, run by the caller, opens the resulting link or
 * reports an invalid code. EX_BARCODE_COMPLETION carries the completion on the way in and the
 * completed link on the way out.
 */
package li.yapp.sdk.features.barcode.presentation.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.URLUtil
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import com.google.android.material.snackbar.Snackbar
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.model.gson.YLLink

/**
 * The barcode reader's screen: [YLBarcodeReaderFragment], and its history on top. It answers
 * the link of the code read: the completion followed by the code (the code alone without one).
 */
@AndroidEntryPoint
class YLBarcodeReaderActivity : Hilt_YLBarcodeReaderActivity() {

    companion object {
        const val EX_IS_VALID_BARCODE = "EX_IS_VALID_BARCODE"
        const val EX_BARCODE_COMPLETION = "EX_BARCODE_COMPLETION"

        /** The reader of the link [link]: its query `formats` and `history`, `completion` the link's own. */
        fun intentFor(context: Context, link: YLLink): Intent {
            // Missing or non-numeric formats become 0, history is true only for the exact text
            // "true", and a missing completion becomes an empty string.
            val uri = android.net.Uri.parse(link.href)
            return Intent(context, YLBarcodeReaderActivity::class.java)
                .putExtra("EX_BARCODE_FORMATS", uri.getQueryParameter("formats")?.toIntOrNull() ?: 0)
                .putExtra("EX_HISTORY", uri.getQueryParameter("history") == "true")
                .putExtra(EX_BARCODE_COMPLETION, uri.getQueryParameter("completion").orEmpty())
        }

        /** The reader's result for [code]: the link it opens, and whether that is a web link. */
        fun resultOf(code: String, completion: String): Intent {
            // The link is plain concatenation: for example, an empty completion and the code
            // "AB12" give "AB12", which is not an http or https URL, so the result is marked
            // invalid.
            val link = completion + code
            return Intent().putExtra(EX_IS_VALID_BARCODE, URLUtil.isNetworkUrl(link)).putExtra(EX_BARCODE_COMPLETION, link)
        }

        /**
         * Opens the link of the reader's result on [activity]; a result that is no link shows
         * `invalid_code`. A cancelled reader does nothing.
         */
        fun onResult(activity: Activity, resultCode: Int, data: Intent?) {
            // A cancelled or failed reader returns here without any message.
            if (resultCode != Activity.RESULT_OK) return
            // Null data or a false flag counts as an invalid code and shows the invalid_code
            // toast.
            if (data?.getBooleanExtra(EX_IS_VALID_BARCODE, false) != true) {
                android.widget.Toast.makeText(activity, R.string.invalid_code, android.widget.Toast.LENGTH_LONG).show()
                return
            }
            val link = data.getStringExtra(EX_BARCODE_COMPLETION).orEmpty()
            if (link.isEmpty()) return
            // Routing goes through YLRouter.redirectToFakeEntry, and only its Error result is
            // shown, as a Snackbar on the content view.
            val result = YLRouter.redirectToFakeEntry(activity, link)
            if (result is Router.RedirectResult.Error) {
                Snackbar.make(activity.findViewById(android.R.id.content), result.errorMessage, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_reader)
        // This runs only on a first start, because after recreation the fragment manager restores
        // the existing fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.content,
                    YLBarcodeReaderFragment.newInstance(
                        intent.getIntExtra("EX_BARCODE_FORMATS", 0),
                        intent.getBooleanExtra("EX_HISTORY", false),
                        intent.getStringExtra(EX_BARCODE_COMPLETION).orEmpty(),
                    ),
                )
                .commit()
        }
    }
}
