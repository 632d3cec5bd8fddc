/*
 * Shows a web page as a tab by placing a YLCustomDetailFragment as a child in the layout's
 * container and wrapping it with a Compose tab bar and a progress bar. onCreateView builds a link
 * and a made-up entry from the url argument, then creates or reuses the child and keeps it in
 * detailFragment. The tab bar callbacks and the flow collectors started in onViewCreated both use
 * that field, and onDestroyView clears it. The child's back and forward states go through the view
 * model to the tab bar, and closing or redirecting is reported to the host as fragment results.
 */
package li.yapp.sdk.features.webview.presentation.view

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.extension.updateProgressWithAnimation
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.databinding.FragmentTabWebViewBinding
import li.yapp.sdk.features.webview.presentation.composable.WebViewTabBar
import li.yapp.sdk.features.webview.presentation.viewmodel.TabWebViewViewModel
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLLink

/**
 * WebViewのタブ。
 * このフラグメント自体はWebViewを持たず、[YLCustomDetailFragment]をチャイルドフラグメントに乗せて表示する。
 */
@AndroidEntryPoint
class TabWebViewFragment : Hilt_TabWebViewFragment() {
    companion object {
        /**
         * KEY_BUNDLE is the result key for closing when no request key argument was given, and
         * RESULT_CLOSE is stored under REQUEST_KEY in that result; REQUEST_KEY also names the
         * argument.
         */
        const val KEY_BUNDLE = "tabwebview_bundle_key"
        const val RESULT_CLOSE = "close"
        const val REQUEST_KEY = "request_key"

        const val ARGS_URL = "url"
        const val ARGS_FINISH_ACTIVITY_ON_DISMISS = "finish_activity_on_dismiss"
        const val ARGS_ENABLE_SWIPE_TO_REFRESH = "enable_swipe_to_refresh"
        const val ARGS_ENABLE_BACK = "enable_back"
        const val ARGS_ENABLE_TAB_OFF = "enable_tab_off"
        const val ARGS_REDIRECT_KEY = "redirect_key"

        /** The link that the page followed, handed on under the redirect key, and its type. */
        const val KEY_TRANSITION_URL = "transition_url"
        const val KEY_TRANSITION_TYPE = "transition_type"

        /**
         * [enableBack]: the tab bar offers back and forward; [enableTabOff]: its close button; with
         * a [redirectKey], the links that the page follows are handed on under it (see [redirect]).
         */
        fun newInstance(
            url: String,
            enableSwipeToRefresh: Boolean = true,
            finishActivityOnDismiss: Boolean = true,
            requestKey: String? = null,
            enableBack: Boolean = true,
            enableTabOff: Boolean = true,
            redirectKey: String? = null,
        ): TabWebViewFragment = TabWebViewFragment().apply {
            // The nullable requestKey and redirectKey are stored even when null, so getString
            // returns null later and the fallbacks in the close callback and in redirect apply.
            arguments = Bundle().apply {
                putString(ARGS_URL, url)
                putBoolean(ARGS_FINISH_ACTIVITY_ON_DISMISS, finishActivityOnDismiss)
                putBoolean(ARGS_ENABLE_SWIPE_TO_REFRESH, enableSwipeToRefresh)
                putString(REQUEST_KEY, requestKey)
                putBoolean(ARGS_ENABLE_BACK, enableBack)
                putBoolean(ARGS_ENABLE_TAB_OFF, enableTabOff)
                putString(ARGS_REDIRECT_KEY, redirectKey)
            }
        }
    }

    @Inject
    lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase

    @Inject
    lateinit var gson: Gson

    private val viewModel: TabWebViewViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime;
     * every use therefore goes through a safe call.
     */
    private var detailFragment: YLCustomDetailFragment? = null
    private var viewBinding: FragmentTabWebViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentTabWebViewBinding.inflate(inflater, container, false).also {
            viewBinding = it
        }

        // Without a url argument this falls back to tabbarLink.href, which may be null, hence the
        // orEmpty calls below.
        val url = arguments?.getString(ARGS_URL) ?: tabbarLink.href
        val link = YLLink().apply {
            href = url.orEmpty()
            // A link that isWebViewLink accepts is typed "application/json", any other link
            // "text/html"; the child gets this type through the serialized link.
            type = when (YLAPIUtil.isWebViewLink(requireContext(), url.orEmpty())) {
                true -> "application/json"
                else -> "text/html"
            }
        }
        val entry = YLCommonEntry.makeFakeEntry(link)

        // When the child fragment manager already holds a fragment in this container, as after
        // recreation, it is reused and keeps its own arguments. Otherwise a new one is given the
        // entry and link as JSON and added with commit, which runs later rather than at once.
        val detailFragment = (childFragmentManager.findFragmentById(
            binding.customDetailFragment.id
        ) as? YLCustomDetailFragment) ?: YLCustomDetailFragment().also {
            val args = Bundle().apply {
                putString("entry", gson.toJson(entry))
                putString("link", gson.toJson(link))
            }
            it.arguments = args

            childFragmentManager
                .beginTransaction()
                .add(binding.customDetailFragment.id, it)
                .commit()
        }

        this.detailFragment = detailFragment

        // getBoolean returns false for a missing key, so the true default only applies when there
        // are no arguments at all.
        val enableSwipeToRefresh = arguments?.getBoolean(ARGS_ENABLE_SWIPE_TO_REFRESH) ?: true
        if (!enableSwipeToRefresh) {
            // This also runs on a reused child, so the setting is applied again on every view
            // creation.
            this.detailFragment?.disableSwipeLayout()
        }

        binding.progressBar.apply {
            // The bar starts visible and stays so until visibleProgressBarFlow reports otherwise.
            visibility = View.VISIBLE
        }

        binding.toolbar.setContent {
            WebViewTab()
        }

        return binding.root
    }

    @Composable
    private fun WebViewTab() {
        // collectAsState recomposes the tab bar whenever the view model updates these states.
        val canGoBack by viewModel.canGoBack.collectAsState()
        val canGoForward by viewModel.canGoForward.collectAsState()
        // Back navigation and the close button default to shown. Closing stops loading, then posts
        // a result under the request key, or KEY_BUNDLE, holding RESULT_CLOSE and the finish flag,
        // which defaults to true; the host decides what to do with it.
        WebViewTabBar(
            showBackNavigation = arguments?.getBoolean(ARGS_ENABLE_BACK, true) ?: true,
            onBackClick = {
                detailFragment?.goBack()
            },
            canGoBack = canGoBack,
            onForwardClick = {
                detailFragment?.goForward()
            },
            canGoForward = canGoForward,
            onReloadClick = {
                detailFragment?.reload()
            },
            showCloseButton = arguments?.getBoolean(ARGS_ENABLE_TAB_OFF, true) ?: true,
            onCloseClick = {
                detailFragment?.getWebView()?.stopLoading()
                setFragmentResult(
                    arguments?.getString(REQUEST_KEY) ?: KEY_BUNDLE,
                    bundleOf(
                        REQUEST_KEY to RESULT_CLOSE,
                        ARGS_FINISH_ACTIVITY_ON_DISMISS to (arguments?.getBoolean(
                            ARGS_FINISH_ACTIVITY_ON_DISMISS
                        )
                            ?: true)
                    )
                )
            },
        )
    }

    /**
     * With a redirect key, the link [url] that the page follows is handed to the screen that shows
     * this tab (a fragment result under the key) instead of opening here: true then.
     */
    fun redirect(url: String): Boolean {
        // With no redirect key, nothing is posted and false is returned.
        val key = arguments?.getString(ARGS_REDIRECT_KEY) ?: return false
        setFragmentResult(key, bundleOf(KEY_TRANSITION_URL to url, KEY_TRANSITION_TYPE to ""))
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both makes the collectors and tab bar callbacks do nothing if they run after
        // the view is gone.
        viewBinding = null
        detailFragment = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle cancels these collectors when the view stops and starts them again on
        // start, so each restart reads detailFragment anew.
        viewLifecycleOwner.lifecycleScope.launch {
            // チャイルドフラグメントのWebViewの状態とデザイン設定を監視する
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // If detailFragment is null when this starts, the safe call skips collection
                    // until the next restart.
                    detailFragment?.enableGoBackFlow?.collect {
                        viewModel.updateCanGoBack(it)
                    }
                }
                launch {
                    detailFragment?.enableGoForwardFlow?.collect {
                        viewModel.updateCanGoForward(it)
                    }
                }
                launch {
                    detailFragment?.progressFlow?.collect {
                        // Each progress value from the child is animated onto the bar rather than
                        // set directly.
                        viewBinding?.progressBar?.updateProgressWithAnimation(it)
                    }
                }
                launch {
                    detailFragment?.visibleProgressBarFlow?.collect {
                        viewBinding?.progressBar?.visibility =
                            if (it) View.VISIBLE else View.GONE
                    }
                }
                launch {
                    applicationDesignSettingsUseCase.observe().collect { settings ->
                        viewBinding?.progressBar?.apply {
                            // SRC_IN keeps the drawable's shape and replaces its color with the
                            // navigation bar's back button color, applied again on every settings
                            // change.
                            progressDrawable?.setColorFilter(
                                settings.navigationBar.backButtonColor,
                                PorterDuff.Mode.SRC_IN
                            )
                        }
                    }
                }
            }
        }
    }
}
