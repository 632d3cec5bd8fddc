/*
 * Draws my page in Compose from YLMypageViewModel's state. The content switches between the
 * loading screen and the entry list as feed goes from null to a success. A separate collector
 * started in onViewCreated turns failures into the reload snackbar. reloadData derives the cache
 * id from the tab link's last path segment and asks the view model to load again, which resets the
 * feed to null first.
 */
package li.yapp.sdk.features.point1.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings
import li.yapp.sdk.features.point1.data.api.YLMypageJSON
import li.yapp.sdk.features.point1.presentation.viewmodel.YLMypageViewModel

/**
 * My page of the link [tabbarLink] (`mypage/{cacheId}`): each entry of the member's feed, its
 * title over its summary; the loading screen until the feed arrives.
 */
@AndroidEntryPoint
class YLMypageTwoViewFragment : Hilt_YLMypageTwoViewFragment() {
    /**
     * NONE mode skips locking, so the value is built on whichever thread first reads it.
     */
    private val owner: Lazy<ViewModelStoreOwner> = lazy(
        LazyThreadSafetyMode.NONE,
        YLMypageTwoViewFragmentSpecialViewModels2(YLMypageTwoViewFragmentSpecialViewModels1(this)),
    )

    /**
     * Resolved on first access through ViewModelLazy, with owner supplying the store.
     */
    internal val viewModel: YLMypageViewModel by ViewModelLazy(
        YLMypageViewModel::class,
        YLMypageTwoViewFragmentSpecialViewModels3(owner),
        YLMypageTwoViewFragmentSpecialViewModels5(this, owner),
        YLMypageTwoViewFragmentSpecialViewModels4(null, owner),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // The default is used until the first settings arrive.
                val settings by viewModel.designSettings.collectAsState(ApplicationDesignSettings.default)
                val feed by viewModel.feed.collectAsState()
                // Copied into a local val so the when below can smart-cast the delegated state to
                // non-null.
                val result = feed
                CompositionLocalProvider(LocalApplicationDesignSettings provides settings) {
                    // A failure draws nothing here; its snackbar comes from the collector in
                    // onViewCreated.
                    when {
                        result == null -> LoadingScreenLambda()
                        result.isSuccess -> MypageEntries(result.getOrThrow())
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on the view's lifecycle scope, so it stops with the view. Because feed is a
        // StateFlow, a new view starting to collect sees a failure still held there and shows the
        // snackbar again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.feed.collect { result -> result?.onFailure { showReloadDataErrorSnackbar() } }
        }
        // Loads on every view creation; the view model first sets the feed to null, which shows
        // the loading screen.
        reloadData()
    }

    override fun reloadData() {
        // An href ending in mypage/abc gives cacheId "abc"; one with no path segment gives "".
        viewModel.reloadData(Uri.parse(tabbarLink.href).lastPathSegment.orEmpty())
    }
}

/**
 * Each entry's title in small type above its summary in large bold type, with a divider after
 * every entry, the last included; null fields show as empty text.
 */
@Composable
private fun MypageEntries(feed: YLMypageJSON.Feed) {
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        feed.entry.forEach { entry ->
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(entry.title.orEmpty(), fontSize = 13.sp)
                Text(entry.summary.orEmpty(), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            }
            HorizontalDivider()
        }
    }
}
