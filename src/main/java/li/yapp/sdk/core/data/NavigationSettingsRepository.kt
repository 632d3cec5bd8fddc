package li.yapp.sdk.core.data

import kotlinx.coroutines.CoroutineScope

/**
 * The navigation bar settings, which come with the tab bar settings.
 */
class NavigationSettingsRepository(
    private val tabBarSettingsRepository: TabBarSettingsRepository,
    private val applicationCoroutineScope: CoroutineScope,
)
