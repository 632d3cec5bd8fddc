/*
 * Fetches animation layout settings from the API service and turns any thrown error into a failed
 * Result.
 */
package li.yapp.sdk.features.animationlayout.data

import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.model.api.YLService

class AnimationLayoutRepository(
    private val apiService: YLService,
) {
    suspend fun fetchSettingsJSON(settingURL: String): Result<YLHomeJSON> {
        return try {
            Result.success(apiService.requestAnimationLayoutSettings(settingURL))
        } catch (t: Throwable) {
            // Nothing is rethrown, so callers must check the Result.
            Result.failure(t)
        }
    }
}
