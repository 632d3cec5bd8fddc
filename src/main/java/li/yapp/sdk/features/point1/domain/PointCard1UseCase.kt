/*
 * Hands settings requests straight to the repository and returns its Result unchanged.
 */
package li.yapp.sdk.features.point1.domain

import li.yapp.sdk.features.point1.data.PointCard1Repository

internal class PointCard1UseCase(
    private val repository: PointCard1Repository
){
    suspend fun fetchSettingsJSON(cacheId: String) = repository.fetchSettingsJSON(cacheId)
}
