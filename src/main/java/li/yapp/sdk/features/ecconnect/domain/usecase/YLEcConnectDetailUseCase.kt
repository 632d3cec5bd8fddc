/*
 * Fetches the detail of one product from the repository, by tab and product id.
 */
package li.yapp.sdk.features.ecconnect.domain.usecase

import li.yapp.sdk.features.ecconnect.data.YLEcConnectRepository
import li.yapp.sdk.features.ecconnect.data.api.YLEcConnectDetailJSON

/**
 * Use case of the EC Connect detail: a product of the shop.
 */
class YLEcConnectDetailUseCase(
    private val repository: YLEcConnectRepository
) {
    /**
     * Returns the repository's Result as it is; a failure is neither caught nor mapped here.
     */
    suspend fun getDetail(contentBaseUrl: String, tabBarId: String, productId: String): Result<YLEcConnectDetailJSON> =
        repository.getDetail(contentBaseUrl, tabBarId, productId)
}
