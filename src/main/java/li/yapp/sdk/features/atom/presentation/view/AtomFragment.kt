/*
 * Shows one atom page. The view model loads the page once from the tab's link, and the ComposeView
 * redraws it through DradeZaViewBuilder whenever page changes. A collector that starts with the
 * view turns each link action into an analytics event followed by a redirect. Load failures arrive
 * as booleans and open the reload snackbar, and reloadData sends ReloadContent back to the view
 * model.
 */
package li.yapp.sdk.features.atom.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.features.atom.presentation.view.builder.space.DradeZaViewBuilder
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel

/**
 * The screen of an atom page: the page that its link gives, drawn with Compose. A tapped element
 * opens its link on the same tab, its analytics label sent; a failed load offers to reload.
 */
@AndroidEntryPoint
class AtomFragment : Hilt_AtomFragment() {

    val viewModel: AtomViewModel by viewModels()

    /**
     * Must be set before the first composition reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBuilder: DradeZaViewBuilder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val page by viewModel.page.collectAsState()
                // A null page draws nothing, so the screen stays empty until the first load emits.
                page?.let { viewBuilder.Build(it, Modifier.fillMaxSize(), viewModel) }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restarted when
            // it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Launched separately because linkActions.collect below does not return while it
                // collects.
                launch { viewModel.loadFailed.collect { if (it) showReloadDataErrorSnackbar() } }
                viewModel.linkActions.collect {
                    // Sent before the redirect, from the same emission.
                    AnalyticsManager.sendEventForAtomAction(requireActivity(), it.analytics.topic, it.analytics.label)
                    YLRouter.redirectToFakeEntry(requireActivity(), it.action.url)
                }
            }
        }
        // Skipped when the view model already holds a page, so a rebuilt view does not fetch the
        // page again.
        if (viewModel.page.value == null) viewModel.load(tabbarLink.href)
    }

    override fun reloadData() = viewModel.event(AtomInterface.Event.ReloadContent)
}
