/*
 * Passes the launchable links and their store products straight through from the tab bar settings,
 * as they stand at the call.
 */
package li.yapp.sdk.core.data

import li.yapp.sdk.core.domain.entity.AppLaunchInfo

/**
 * The links that the app can open and the store products that unlock them, from the tab bar
 * settings.
 */
class AppLaunchInfoRepository(private val tabBarSettingsRepository: TabBarSettingsRepository) {
    suspend fun getAppLaunchInfoList(): List<AppLaunchInfo> = tabBarSettingsRepository.getAppLaunchInfoList()
}
