package li.yapp.sdk.features.ecconnect.domain.usecase

import li.yapp.sdk.features.ecconnect.data.YLEcConnectRepository

/**
 * Use case of the EC Connect list.
 */
class YLEcConnectListUseCase(
    private val repository: YLEcConnectRepository
)
