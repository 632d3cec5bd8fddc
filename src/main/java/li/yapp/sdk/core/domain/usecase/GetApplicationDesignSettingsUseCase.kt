/*
 * Exposes application design settings by delegating to the repository: a suspending get, a
 * non-suspending getOrNull that may return null, and a Flow for observing changes.
 */
package li.yapp.sdk.core.domain.usecase

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

class GetApplicationDesignSettingsUseCase(private val repository: ApplicationDesignSettingsRepository) {
    suspend fun get(): ApplicationDesignSettings = repository.get()
    fun getOrNull(): ApplicationDesignSettings? = repository.getOrNull()
    fun observe(): Flow<ApplicationDesignSettings> = repository.observe()
}
