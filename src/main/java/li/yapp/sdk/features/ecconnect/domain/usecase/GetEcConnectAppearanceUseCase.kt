package li.yapp.sdk.features.ecconnect.domain.usecase

import li.yapp.sdk.features.ecconnect.data.YLEcConnectRepository

/**
 * Gets the appearance of EC Connect.
 */
class GetEcConnectAppearanceUseCase(
    private val repository: YLEcConnectRepository
)
