/*
 * Network source for the health care screen's layout, fetched through YLService.
 */
package li.yapp.sdk.features.healthcare.data

import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.model.api.YLService

/**
 * Holds no state; each call makes one request through the service.
 */
internal class ApiDataSource(
    private val service: YLService,
) {
    /**
     * Fetches the screen layout from endPoint; errors are thrown to the caller.
     */
    suspend fun requestHealthCareLayout(endPoint: String): HealthData =
        service.requestHealthCareLayout(endPoint)
}
