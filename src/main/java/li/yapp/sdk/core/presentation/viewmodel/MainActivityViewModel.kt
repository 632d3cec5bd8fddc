/*
 * Exposes the main screen's tabs, design settings and navigation bar buttons as flows, and a flag
 * for whether the tab bar settings failed to load. The flows only map what the repositories and
 * the use case emit, and start nothing themselves. A load runs once at construction when the tab
 * bar repository holds nothing yet, and again on each reloadTabBar call. Each attempt sets the
 * failure flag from its outcome.
 */
package li.yapp.sdk.core.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import li.yapp.sdk.core.data.NavigationSettingsRepository
import li.yapp.sdk.core.data.TabBarSettingsRepository
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.util.YLNavigationBar
import li.yapp.sdk.model.gson.YLEntry

/**
 * The main screen's state: its tabs and the design they are drawn in.
 */
@HiltViewModel
class MainActivityViewModel @Inject constructor(
    private val tabBarSettingsRepository: TabBarSettingsRepository,
    getApplicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
    navigationSettingsRepository: NavigationSettingsRepository,
) : ViewModel() {

    /** The tabs, in order; each entry's first link is the tab's screen. */
    val tabBarItems: Flow<List<YLEntry>> = tabBarSettingsRepository.observe().map { it.tabs }

    /**
     * Passed through exactly as the use case emits it, with no mapping.
     */
    val applicationDesignSettings: Flow<ApplicationDesignSettings> = getApplicationDesignSettingsUseCase.observe()

    /** The navigation bar's buttons. */
    val navigationBarButtons: Flow<List<YLNavigationBar.NavigationBarButtonData>> =
        navigationSettingsRepository.observeButtons().map { entries ->
            entries.map { YLNavigationBar.NavigationBarButtonData(it.title.orEmpty(), it.link.first()) }
        }

    /**
     * Starts false, so no snack bar shows until a load attempt has actually failed.
     */
    private val _shouldShowTabBarInfoFailureSnackBar = MutableStateFlow(false)

    /** True while the tab bar settings could not be had. */
    val shouldShowTabBarInfoFailureSnackBar: StateFlow<Boolean> = _shouldShowTabBarInfoFailureSnackBar

    init {
        // Only an empty repository triggers a load here, so a view model created after the
        // settings were loaded sends no request and shows no snack bar.
        if (tabBarSettingsRepository.getOrNull() == null) reloadTabBar()
    }

    /** Loads the tab bar settings again, as after a failure. */
    fun reloadTabBar() {
        viewModelScope.launch {
            // Each attempt overwrites the flag, so a success after a failure clears it and hides
            // the snack bar; any exception from load is caught here as a failure instead of ending
            // the coroutine.
            _shouldShowTabBarInfoFailureSnackBar.value =
                runCatching { tabBarSettingsRepository.load() }.isFailure
        }
    }
}
