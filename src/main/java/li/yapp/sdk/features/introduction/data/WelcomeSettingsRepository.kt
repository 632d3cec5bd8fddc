package li.yapp.sdk.features.introduction.data

import li.yapp.sdk.core.data.TabBarSettingsRepository
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

/**
 * The introduction's settings, which come with the tab bar settings.
 */
class WelcomeSettingsRepository(
    private val tabBarSettingsRepository: TabBarSettingsRepository,
) {
    /** The introduction's pages, in order; none before the tab bar settings are loaded. */
    fun getPages(): List<YLTabbarJSON.Welcome.Page> =
        tabBarSettingsRepository.getOrNull()?.welcomePages.orEmpty()
}
