/*
 * Serves the design part of the tab bar settings. get suspends until the first load and then
 * returns the current design; getOrNull answers at once, with null before any load; observe emits
 * a design for every new settings value.
 */
package li.yapp.sdk.core.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

/**
 * The app-wide design settings (colours) that come with the tab bar settings. Readers wait until
 * the first settings are known.
 */
class ApplicationDesignSettingsRepository(
    private val tabBarSettingsRepository: TabBarSettingsRepository,
    private val applicationCoroutineScope: CoroutineScope,
) {
    suspend fun get(): ApplicationDesignSettings = observe().first()

    fun getOrNull(): ApplicationDesignSettings? = tabBarSettingsRepository.getOrNull()?.design

    fun observe(): Flow<ApplicationDesignSettings> = tabBarSettingsRepository.observe().map { it.design }
}
