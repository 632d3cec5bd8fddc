/*
 * Reads the deep link allow list from the current tab bar settings on every call. A null list,
 * including before the first load, means the list is off, and getDeepLinkAllowUrlList then returns
 * an empty list.
 */
package li.yapp.sdk.core.data

import kotlinx.coroutines.CoroutineScope

/**
 * Which outside links the app may open from a deep link, from the tab bar settings. While no list
 * is set, every link is allowed.
 */
class DeeplinkAllowListRepository(
    private val tabBarSettingsRepository: TabBarSettingsRepository,
    private val applicationCoroutineScope: CoroutineScope,
) {
    private val allowUrlList: List<String>?
        get() = tabBarSettingsRepository.getOrNull()?.deepLinkAllowUrlList

    fun isDeepLinkAllowListEnabled(): Boolean = allowUrlList != null

    /** URL prefixes that are allowed. */
    fun getDeepLinkAllowUrlList(): List<String> = allowUrlList.orEmpty()
}
