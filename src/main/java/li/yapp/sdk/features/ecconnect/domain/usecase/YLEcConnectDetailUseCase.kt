package li.yapp.sdk.features.ecconnect.domain.usecase

import li.yapp.sdk.features.ecconnect.data.YLEcConnectRepository

/**
 * Use case of the EC Connect detail.
 */
class YLEcConnectDetailUseCase(
    private val repository: YLEcConnectRepository
)
