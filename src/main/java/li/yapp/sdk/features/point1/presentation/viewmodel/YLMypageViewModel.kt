/*
 * Holds my page's state for YLMypageTwoViewFragment: design settings observed from a use case, and
 * one feed result loaded through PointCard1UseCase. reloadData resets the state, then fills it
 * from a coroutine in viewModelScope, so the screen sees null, then a success or a failure.
 */
package li.yapp.sdk.features.point1.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.features.point1.data.api.YLMypageJSON
import li.yapp.sdk.features.point1.domain.PointCard1UseCase

/**
 * My page: the member's feed (points, code and the like, one entry each) from the backend.
 */
internal class YLMypageViewModel(
    private val pointCard1UseCase: PointCard1UseCase,
    getApplicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
) : ViewModel() {
    /** The app's design settings, which the loading screen's colour follows. */
    val designSettings: Flow<ApplicationDesignSettings> = getApplicationDesignSettingsUseCase.observe()

    /** Null while loading; a failed request is a failure. */
    private val _feed = MutableStateFlow<Result<YLMypageJSON.Feed>?>(null)
    /**
     * Read-only view of _feed; collectors get the current value at once and then every change.
     */
    val feed: StateFlow<Result<YLMypageJSON.Feed>?> = _feed.asStateFlow()

    /** Loads the feed of the content [cacheId] again. */
    fun reloadData(cacheId: String) {
        // Cleared first, so the screen shows loading and an earlier failure no longer stands.
        _feed.value = null
        viewModelScope.launch {
            // Result.map keeps a failure as it is and turns a success into its feed alone.
            _feed.value = pointCard1UseCase.fetchSettingsJSON(cacheId).map { it.feed }
        }
    }
}
