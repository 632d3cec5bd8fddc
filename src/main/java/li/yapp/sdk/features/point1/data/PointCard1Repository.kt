/*
 * Fetches the point card settings for a cache id from the API service, turning any thrown
 * exception into a failed Result.
 */
package li.yapp.sdk.features.point1.data

import li.yapp.sdk.features.point1.data.api.YLMypageJSON
import li.yapp.sdk.model.api.YLService

internal class PointCard1Repository(
    private val apiService: YLService
) {
    suspend fun fetchSettingsJSON(cacheId: String): Result<YLMypageJSON> =
        runCatching { apiService.requestPointCard1(cacheId) }
}
