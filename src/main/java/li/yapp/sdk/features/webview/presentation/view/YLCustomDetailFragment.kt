/*
 * Hosts one web page in a WebView and routes what the page does. onViewCreated sets up the WebView
 * with BaseWebViewClient for navigation, ChromeClient for progress and file choosers,
 * MyDownloadListener for downloads and AutoCompleteInterface for form values, then either opens
 * the view model's url or restores saved history. Page events write url, progress and history
 * state into CustomDetailViewModel, and goBack, goForward and the back flows read that state back.
 * The view fields are valid only between onViewCreated and onDestroyView, while
 * fileChooserCallback, pdfShown and the injected fields belong to the fragment itself.
 */
package li.yapp.sdk.features.webview.presentation.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.BackStackListener
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField
import li.yapp.sdk.core.domain.usecase.AllowDeeplinkUseCase
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.features.webview.presentation.viewmodel.CustomDetailViewModel
import li.yapp.sdk.model.gson.YLLink
import okhttp3.OkHttpClient

/**
 * A web page: the entry's link in a WebView. A PDF link opens in [YLPDFFragment] above the page, a
 * link to another app opens only when the deep link allow-list has it, a page's file input opens
 * the file chooser once storage may be read, and the values typed into a page's form are kept and
 * filled in again the next time that page shows.
 */
@AndroidEntryPoint
class YLCustomDetailFragment : Hilt_YLCustomDetailFragment() {

    /**
     * AUTO_COMPLETE_TYPES is pasted as it is into the script of offerAutoComplete, so it has to
     * stay a valid JavaScript array literal. AUTO_COMPLETE_INTERFACE is both the name passed to
     * addJavascriptInterface and the object that script calls.
     */
    companion object {
        private const val TAG = "YLCustomDetailFragment"

        /** The name under which pages reach [AutoCompleteInterface]. */
        const val AUTO_COMPLETE_INTERFACE = "YLWebFormAutoComplete"

        /** The input types whose values are kept (passwords never are). */
        private const val AUTO_COMPLETE_TYPES = "['text','email','tel','number','search','url']"
    }

    /**
     * These fields are filled by Hilt_YLCustomDetailFragment.inject during onAttach, so reading
     * them before attach throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var webFormAutoCompleteRepository: WebFormAutoCompleteRepository

    @Inject
    lateinit var allowDeeplinkUseCase: AllowDeeplinkUseCase

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var okHttpClient: OkHttpClient

    /** The link shown: the "link" argument, else the entry's. */
    val link: YLLink by lazy {
        // Computed once, on first use. The "link" argument is a YLLink held as JSON and decoded
        // with Gson; when that argument is missing, or decodes to null, tabbarLink is used.
        arguments?.getString("link")?.let { YLGsonUtil.gson().fromJson(it, YLLink::class.java) } ?: tabbarLink
    }

    private val viewModel: CustomDetailViewModel by lazy(
        LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProducer(FragmentProducer(this))
    ).let { owner ->
        createViewModelLazy(
            CustomDetailViewModel::class,
            ViewModelStoreProducer(owner),
            CreationExtrasProducer({
                // The factory receives link.href, so the first read of viewModel also evaluates
                // link.
                defaultViewModelCreationExtras.withCreationCallback<CustomDetailViewModel.Factory> {
                    it.create(link.href)
                }
            }, owner),
            FactoryProducer(this, owner),
        )
    }

    /** Whether the back key goes back in this screen at all. */
    var backNavigationEnabled = true

    /** Whether a screen (the PDF viewer) is shown above the page. */
    val fragmentAdded = MutableStateFlow(false)

    /**
     * Raised by setPdfFragmentCalled. onViewCreated passes it to BackStackListener and collects it
     * with FragmentAddedCollector while the view lives.
     */
    private val pdfShown = MutableStateFlow(false)

    /**
     * Null before onViewCreated and after onDestroyView, so callers go through ?. and a late call
     * does nothing.
     */
    @JvmField
    var webView: WebView? = null

    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Kept apart from the layout, so a view rebuilt after disableSwipeLayout starts with swiping
     * off.
     */
    private var swipeEnabled = true

    /**
     * Added to the activity's dispatcher with viewLifecycleOwner in onViewCreated, so it is
     * removed with each view and added again with the next one.
     */
    val backPressedCallback: OnBackPressedCallback = FragmentBackPressedCallback(this)

    /** Back is possible while the page history has a page before, or a screen is above the page. */
    val enableGoBackFlow: Flow<Boolean> by lazy {
        combine(viewModel.canGoBack, fragmentAdded) { back, added -> GoBackFlowCollector()(back, added) }
    }

    /** Forward is possible while the page history has a page after and no screen is above. */
    val enableGoForwardFlow: Flow<Boolean> by lazy {
        combine(viewModel.canGoForward, fragmentAdded) { forward, added -> GoForwardFlowCollector()(forward, added) }
    }

    val progressFlow: Flow<Int> by lazy { viewModel.progress }

    /**
     * The bar hides once progress reaches 100. onPageFinished sets 100 itself, so the bar hides
     * even when the last progress report was lower.
     */
    val visibleProgressBarFlow: Flow<Boolean> by lazy { viewModel.progress.map { it < 100 } }

    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires.
     * parseResult gives null when the chooser is cancelled, which tells the page that no file was
     * picked, and the callback is then dropped so it is answered only once.
     */
    private val fileChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        fileChooserCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(it.resultCode, it.data))
        fileChooserCallback = null
    }

    fun getWebView(): WebView? = webView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_custom_detail, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val client = BaseWebViewClient()
        val webView = view.findViewById<WebView>(R.id.web_view).apply {
            // JavaScript is needed by the autofill script of offerAutoComplete and by
            // AutoCompleteInterface; DOM storage lets pages keep their localStorage.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = client
            webChromeClient = ChromeClient()
            setDownloadListener(MyDownloadListener(this@YLCustomDetailFragment))
            addJavascriptInterface(AutoCompleteInterface(client), AUTO_COMPLETE_INTERFACE)
        }
        this.webView = webView
        swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).apply {
            isEnabled = swipeEnabled
            setOnRefreshListener { webView.reload() }
        }
        childFragmentManager.addOnBackStackChangedListener(BackStackListener(pdfShown, childFragmentManager))
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        viewLifecycleOwner.lifecycleScope.launch {
            launch { pdfShown.collect(FragmentAddedCollector(this@YLCustomDetailFragment)) }
            launch { enableGoBackFlow.collect(EnabledStateCollector(this@YLCustomDetailFragment)) }
        }
        // restoreState returns null when the bundle holds no WebView state. So a first start, or a
        // saved state without history, opens viewModel.url; otherwise the restored history,
        // including its current page, is kept.
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            open(viewModel.url.value)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView?.saveState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the view references lets the old views go while the fragment itself lives on,
        // for example in the back stack.
        webView = null
        swipeRefreshLayout = null
    }

    /** Opens [url] in the page, or in the PDF viewer when it is a PDF. */
    private fun open(url: String) {
        if (isPdf(url)) downloadPdf(url) else webView?.loadUrl(url)
    }

    /**
     * Only the url's path is checked, ignoring case, query and fragment. A path of /docs/A.PDF
     * followed by a query counts as a PDF, but /view?file=a.pdf does not, because its path is
     * /view.
     */
    private fun isPdf(url: String) = Uri.parse(url).path.orEmpty().endsWith(".pdf", ignoreCase = true)

    /** Downloads the PDF at [url] and shows it above the page. */
    fun downloadPdf(url: String) {
        val previousUrl = webView?.url
        // The fragment's lifecycleScope keeps the download going while the view is rebuilt. Any
        // exception is logged and ends with the progress dialog hidden and the reload error
        // snackbar shown.
        lifecycleScope.launch {
            try {
                YLNetworkUtil.downloadPDF(requireContext(), okHttpClient, url,
                    PdfDownloadCallback(MyDownloadListener(this@YLCustomDetailFragment), url, previousUrl))
            } catch (e: Exception) {
                Log.w(TAG, "could not download $url", e)
                hideProgressDialog()
                showReloadDataErrorSnackbar()
            }
        }
    }

    /** Tells that the PDF viewer is shown above the page. */
    fun setPdfFragmentCalled() {
        pdfShown.value = true
    }

    /** Keeps the swipe from reloading the page. */
    fun disableSwipeLayout() {
        swipeEnabled = false
        swipeRefreshLayout?.isEnabled = false
    }

    /** Closes the screen above the page, else goes back in the page history. */
    fun goBack() {
        // While a screen is stacked above the page, back closes that screen instead of moving the
        // page. Either way, the view model's history state is refreshed afterwards.
        if (fragmentAdded.value) childFragmentManager.popBackStack() else webView?.goBack()
        updateHistory()
    }

    fun goForward() {
        webView?.goForward()
        updateHistory()
    }

    fun reload() {
        webView?.reload()
    }

    /**
     * Copies whether the WebView can go back or forward, and its url, into the view model. Without
     * a view it does nothing, and a null url keeps the previous one.
     */
    private fun updateHistory() {
        val webView = webView ?: return
        viewModel.canGoBack.value = webView.canGoBack()
        viewModel.canGoForward.value = webView.canGoForward()
        webView.url?.let { viewModel.url.value = it }
    }

    /** Fills the page's form with the values kept for it, and keeps what is typed when it is sent. */
    private fun offerAutoComplete(view: WebView, url: String) {
        // Runs once the kept fields for this url have loaded. The script fills every still-empty
        // input whose name matches a kept field: a kept email value fills an empty input named
        // email but leaves one the user already typed in. It then adds a submit listener to each
        // form that gathers the named inputs of the kept types that have a value and sends them,
        // with location.href, to onSubmit.
        viewLifecycleOwner.lifecycleScope.launch {
            val fields = webFormAutoCompleteRepository.getFields(url)
            view.evaluateJavascript(
                """(function(){var saved=${YLGsonUtil.gson().toJson(fields)};var types=$AUTO_COMPLETE_TYPES;
                |document.querySelectorAll('input').forEach(function(e){saved.forEach(function(f){if(e.name===f.name&&!e.value)e.value=f.value;});});
                |document.querySelectorAll('form').forEach(function(form){form.addEventListener('submit',function(){var fields=[];
                |form.querySelectorAll('input[name]').forEach(function(e){if(types.indexOf(e.type)>=0&&e.value)fields.push({name:e.name,value:e.value});});
                |$AUTO_COMPLETE_INTERFACE.onSubmit(location.href,JSON.stringify(fields));});});})();""".trimMargin(),
                null,
            )
        }
    }

    /** The page's navigation: PDF links, links to other apps, and the history and autofill on each page. */
    open inner class BaseWebViewClient : WebViewClient() {
        val repository: WebFormAutoCompleteRepository get() = webFormAutoCompleteRepository

        /**
         * Decides in order. A parent TabWebViewFragment may take the url first. A url that
         * YLAPIUtil.isWebViewLink accepts loads in this WebView unless it is a PDF, which goes to
         * downloadPdf. Any other url never loads here. Returning false lets the WebView load the
         * url itself; returning true means it was handled.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            if ((parentFragment as? TabWebViewFragment)?.redirect(url) == true) return true
            if (YLAPIUtil.isWebViewLink(requireContext(), url)) {
                if (!isPdf(url)) return false
                downloadPdf(url)
                return true
            }
            // A link to another app opens only when the allow-list has it.
            if (allowDeeplinkUseCase.isDeeplinkAllowed(url)) {
                // A url that no installed app can open throws ActivityNotFoundException, which
                // runCatching turns into a log line instead.
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                    .onFailure { Log.w(TAG, "no app opens $url", it) }
            } else {
                Log.i(TAG, "refused $url: not on the deep link allow-list")
            }
            return true
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            viewModel.url.value = url
        }

        override fun onPageFinished(view: WebView, url: String) {
            swipeRefreshLayout?.isRefreshing = false
            viewModel.progress.value = 100
            updateHistory()
            offerAutoComplete(view, url)
        }

        /**
         * Runs on every history change, so the back and forward state stays current between page
         * loads.
         */
        override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
            updateHistory()
        }
    }

    private inner class ChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            viewModel.progress.value = newProgress
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams,
        ): Boolean {
            val permissions = listOf(PermissionManager.Permission.STORAGE)
            // Without storage permission the page's request is not kept: permission is asked for
            // and false is returned, so the user has to use the file input again after granting
            // it.
            if (!permissionManager.checkPermissionStates(permissions).allGranted) {
                permissionManager.requestPermissions(permissions, PermissionResultHandler(requireActivity(), this@YLCustomDetailFragment))
                return false
            }
            // A chooser still open from an earlier request is answered with null first, so each
            // WebView callback gets exactly one answer.
            fileChooserCallback?.onReceiveValue(null)
            fileChooserCallback = filePathCallback
            fileChooserLauncher.launch(fileChooserParams.createIntent())
            return true
        }
    }

    /** Hands a download that is a PDF to the PDF viewer. */
    class MyDownloadListener(@JvmField val fragment: YLCustomDetailFragment) : DownloadListener {
        override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
            // A download counts as a PDF by its exact mimetype or by its url path; all other
            // downloads are ignored.
            if (mimetype == "application/pdf" || fragment.isPdf(url)) fragment.downloadPdf(url)
        }
    }

    /** What a page's form calls when it is sent: the values typed, as JSON `[{name, value}]`. */
    inner class AutoCompleteInterface(private val client: BaseWebViewClient) {
        @JavascriptInterface
        fun onSubmit(url: String, json: String) {
            val page = Uri.parse(viewModel.url.value)
            val target = Uri.parse(url)
            // Values are kept only when the reported url has the scheme and authority of the page
            // the view model shows; a form reporting from another host while this page is current
            // is dropped.
            if (page.scheme != target.scheme || page.authority != target.authority) return
            val type = object : TypeToken<List<WebFormAutoCompleteField>>() {}.type
            // JSON that decodes to null is dropped too.
            val fields: List<WebFormAutoCompleteField> = YLGsonUtil.gson().fromJson(json, type) ?: return
            lifecycleScope.launch { SaveAutoCompleteFieldsTask(client, url, fields).execute() }
        }
    }
}
