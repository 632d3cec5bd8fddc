/*
 * Passes settings requests straight to the repository and returns its Result unchanged.
 */
package li.yapp.sdk.features.animationlayout.domain

import li.yapp.sdk.features.animationlayout.data.AnimationLayoutRepository

class AnimationLayoutUseCase(
    private val repository: AnimationLayoutRepository
) {
    suspend fun fetchSettingsJSON(settingURL: String) = repository.fetchSettingsJSON(settingURL)
}
