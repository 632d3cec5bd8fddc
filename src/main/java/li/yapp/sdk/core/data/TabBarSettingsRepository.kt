package li.yapp.sdk.core.data

import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.core.domain.entity.AppLaunchInfo
import li.yapp.sdk.model.api.YLService

/**
 * The tab bar settings that the backend gives, and what derives from them.
 */
class TabBarSettingsRepository(
    private val service: Lazy<YLService>,
    private val applicationCoroutineScope: CoroutineScope,
    private val defaultDispatcher: CoroutineDispatcher,
) {
    private var appLaunchInfoList: List<AppLaunchInfo> = emptyList()

    /** The links of the current settings that the app can open, with their store products. */
    fun getAppLaunchInfoList(): List<AppLaunchInfo> = appLaunchInfoList
}
