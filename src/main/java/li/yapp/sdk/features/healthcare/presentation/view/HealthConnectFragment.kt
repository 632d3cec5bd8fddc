/*
 * Hosts the healthcare screen as a Compose view inside a Hilt-injected fragment, passing UI
 * callbacks on to a view model and a router. The tab bar id is read lazily from the fragment
 * arguments and used, with the injected factory, to build the view model. The arguments must
 * therefore hold that id before the view model is first touched. Data reloads on every resume and
 * on each error retry, and incentive taps open the link and log an analytics event.
 */
package li.yapp.sdk.features.healthcare.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme
import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.features.healthcare.presentation.HealthCareInterface
import li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareViewModel

@AndroidEntryPoint
internal class HealthConnectFragment : Hilt_HealthConnectFragment(), HealthCareInterface {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var viewModelFactory: HealthCareViewModel.Factory

    /**
     * requireNotNull throws if the arguments or the TAB_BAR_ID entry is missing; being lazy, that
     * failure surfaces only on first access, during view model creation.
     */
    private val tabBarId: String by lazy { requireNotNull(arguments?.getString(TAB_BAR_ID)) }
    /**
     * The factory lambda runs only on first access, so viewModelFactory must already be injected
     * by then or the lateinit read throws.
     */
    internal val viewModel: HealthCareViewModel by viewModels { HealthCareViewModel.provideFactory(tabBarId, viewModelFactory) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the data each time the screen comes back to the foreground, not
        // only on first display.
        viewModel.reloadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            YappliTheme {
                // The fragment itself is passed so the composable can call back through its
                // HealthCareInterface methods.
                HealthConnectContent(healthcareFragment = this@HealthConnectFragment)
            }
        }
    }

    override fun onErrorActionClick() {
        viewModel.reloadData()
    }

    override fun targetStepViewClicked() {
        viewModel.targetStepViewClicked()
    }

    override fun incentiveAction(link: HealthData.Incentive.Link, label: String) {
        // requireActivity and requireContext throw unless the fragment is attached, so this must
        // only run while it is shown.
        router.redirect(requireActivity(), Uri.parse(link.href), link.type)
        AnalyticsManager.sendEventForHealthcareReward(requireContext(), label)
    }

    companion object {
        const val TAB_BAR_ID = "id"
    }
}
