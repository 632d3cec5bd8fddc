package li.yapp.sdk.core.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

/**
 * The app-wide design settings (colours, list styles) that come with the tab bar settings.
 * Readers wait until the first settings are known.
 */
class ApplicationDesignSettingsRepository(
    private val tabBarSettingsRepository: TabBarSettingsRepository,
    private val applicationCoroutineScope: CoroutineScope,
) {
    private val settings = MutableStateFlow<ApplicationDesignSettings?>(null)

    suspend fun get(): ApplicationDesignSettings = observe().first()

    fun getOrNull(): ApplicationDesignSettings? = settings.value

    fun observe(): Flow<ApplicationDesignSettings> = settings.filterNotNull()
}
