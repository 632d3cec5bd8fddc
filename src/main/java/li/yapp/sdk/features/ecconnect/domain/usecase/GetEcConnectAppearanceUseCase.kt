/*
 * Fetches the shop's appearance for one tab through the repository.
 */
package li.yapp.sdk.features.ecconnect.domain.usecase

import li.yapp.sdk.features.ecconnect.data.YLEcConnectRepository
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.Appearance

/**
 * Gets the appearance of EC Connect.
 */
class GetEcConnectAppearanceUseCase(
    private val repository: YLEcConnectRepository
) {
    /**
     * Passes on the repository's Result unchanged, failures included.
     */
    suspend fun get(contentBaseUrl: String, tabBarId: String): Result<Appearance> =
        repository.getAppearance(contentBaseUrl, tabBarId)
}
