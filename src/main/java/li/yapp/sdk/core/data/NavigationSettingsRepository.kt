package li.yapp.sdk.core.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import li.yapp.sdk.model.gson.YLEntry

/**
 * The navigation bar settings, which come with the tab bar settings.
 */
class NavigationSettingsRepository(
    private val tabBarSettingsRepository: TabBarSettingsRepository,
    private val applicationCoroutineScope: CoroutineScope,
) {
    /** The navigation bar's buttons: each entry's title and first link. */
    fun observeButtons(): Flow<List<YLEntry>> = tabBarSettingsRepository.observe().map { it.navigationButtons }
}
