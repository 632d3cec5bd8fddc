/*
 * Shows a PDF that is rendered by JavaScript inside a WebView, and tries to hand the navigations
 * the page starts to an external app. After start it asks the view model to load the API URL taken
 * from the intent's entry JSON. StateCollector then drives the web view and the progress bar from
 * the states that result. The chrome client animates the bar toward each reported percentage, and
 * HideProgressOnEndListener collapses it after the run toward 100. UTM pairs from the loaded data
 * are appended to outgoing links.
 */
package li.yapp.sdk.features.ebook.presentation.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.newrelic.agent.android.NewRelic
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.isDebuggable
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.composable.FullscreenCloseButton
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.ActivityPdfReaderBinding
import li.yapp.sdk.features.ebook.presentation.viewmodel.PdfJsReaderViewModel
import li.yapp.sdk.model.gson.YLEntry

/**
 * JSでレンダリングを行うPDFビューア
 */
@AndroidEntryPoint
internal class YLPdfJsReaderActivity : Hilt_YLPdfJsReaderActivity() {

    internal lateinit var binding: ActivityPdfReaderBinding
    /**
     * Parsed lazily on first access from the "entry" extra; the entry must carry at least one
     * link, because the href of link[0] is taken.
     */
    internal val apiUrl by lazy {
        val entryJson = intent.extras?.getString("entry") ?: ""
        YLGsonUtil.gson().fromJson(entryJson, YLEntry::class.java).link[0].href
    }

    internal val viewModel by viewModels<PdfJsReaderViewModel>()
    private var progressAnimator: ObjectAnimator? = null
    /**
     * Written by StateCollector on Loaded; while it is empty, links open unchanged.
     */
    internal var utmParams: List<Pair<String, String>> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPdfReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        findViewById<ComposeView>(R.id.compose_view).setContent {
            FullscreenCloseButton(
                modifier = Modifier.clickable {
                    finish()
                },
            )
        }
        YLCustomView.customActivityView(this)

        binding.webView.settings.apply {
            @SuppressLint("SetJavaScriptEnabled")
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
        }
        // Remote debugging of web content is on only when the application is debuggable; this
        // static setting covers every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(application.isDebuggable())
        binding.webView.webViewClient = PdfWebViewClient()
        binding.webView.webChromeClient = PdfChromeClient()
    }

    @Suppress("DEPRECATION")
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Collection is suspended whenever the activity drops below the started state and resumes
        // when it is started again.
        lifecycleScope.launchWhenStarted {
            viewModel.state.collect(StateCollector(this@YLPdfJsReaderActivity))
        }
        // Loads only from Prepared or Error, so an activity recreated while its view model is
        // Loading or Loaded does not request again.
        if (viewModel.state.value is PdfJsReaderViewModel.State.Prepared
            || viewModel.state.value is PdfJsReaderViewModel.State.Error
        ) {
            viewModel.loadData(apiUrl)
        }
    }

    inner class PdfWebViewClient : WebViewClient() {
        @Suppress("OVERRIDE_DEPRECATION")
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Older callback path; both overloads route through launchViewIntent, so both behave
            // the same.
            return launchViewIntent(url.toUri())
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return launchViewIntent(request.url)
        }

        /**
         * Returning true means an external activity took the link and the web view stays put;
         * returning false lets the web view load the URL itself.
         */
        private fun launchViewIntent(uri: Uri): Boolean {
            // Adds each pair after any existing query, so a URI ending in ?x=1 with the pair
            // (utm_source, app) ends in ?x=1&utm_source=app; with no pairs the URI is used as is.
            val uriWithQuery = utmParams.takeIf { it.isNotEmpty() }?.let {
                uri.buildUpon().apply {
                    it.forEach { (key, value) ->
                        appendQueryParameter(key, value)
                    }
                }.build()
            } ?: uri
            return try {
                startActivity(Intent(Intent.ACTION_VIEW, uriWithQuery))
                true
            } catch (e: ActivityNotFoundException) {
                // No app can handle the intent: the failure is reported to New Relic along with
                // the built URI.
                NewRelic.recordHandledException(e, mapOf(
                    "errorNo" to "202311-156",
                    "data" to uriWithQuery
                ))
                false
            }
        }
    }

    inner class PdfChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Each progress report starts a new animation toward that value, beginning from the
            // bar's current progress.
            updateProgress(newProgress)
        }
    }

    /**
     * Cancels any running animation first, so that it cannot keep writing progress after the reset
     * to 0.
     */
    internal fun startProgress() {
        binding.progressBar.apply {
            progressAnimator?.cancel()
            progress = 0
            visibility = View.VISIBLE
        }
    }

    /**
     * Reached from the Error state and from HideProgressOnEndListener; resets the bar and removes
     * it from the layout.
     */
    internal fun hideProgress() {
        binding.progressBar.apply {
            progressAnimator?.cancel()
            progress = 0
            visibility = View.GONE
        }
    }

    /**
     * Animates over 500 ms and slows near the target; the animator is kept so that startProgress
     * and hideProgress can cancel it.
     */
    private fun updateProgress(progress: Int) {
        ObjectAnimator.ofInt(binding.progressBar, "progress", progress).apply {
            duration = 500
            interpolator = DecelerateInterpolator()
            progressAnimator = this
            // Only a run toward 100 or more hides the bar when it ends; for example, reports 30,
            // 70 and 100 animate in turn, and the last one collapses the bar.
            if (progress >= 100) {
                addListener(HideProgressOnEndListener(this@YLPdfJsReaderActivity))
            }
            start()
        }
    }
}
