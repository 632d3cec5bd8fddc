/*
 * Loads the tab bar settings from the backend, turns them into TabBarSettings and keeps them in
 * one state flow. Several repositories read that flow for their part: design, deep link list,
 * navigation buttons, launch links. Readers get null or wait until load has run once; closeLinks
 * edits the kept settings in place of a reload.
 */
package li.yapp.sdk.core.data

import android.graphics.Color
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.domain.entity.AppLaunchInfo
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.entity.TabBarSettings
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

/**
 * The tab bar settings that the backend gives, and what derives from them.
 */
class TabBarSettingsRepository(
    private val service: Lazy<YLService>,
    private val applicationCoroutineScope: CoroutineScope,
    private val defaultDispatcher: CoroutineDispatcher,
) {
    /**
     * Null until the first load succeeds; as a StateFlow it hands each collector only the latest
     * settings and skips a value equal to the current one.
     */
    private val settings = MutableStateFlow<TabBarSettings?>(null)

    /** Fetches the settings from the backend and keeps them; a failed request throws. */
    suspend fun load(): TabBarSettings {
        // The service is built on first use; the request runs on the caller's context, and a
        // failure leaves the kept settings as they were.
        val json = service.get().requestTabbar()
        val loaded = withContext(defaultDispatcher) {
            // Entries without links are dropped here, which is what lets getAppLaunchInfoList and
            // closeLinks take each tab's first link without a check.
            TabBarSettings(
                title = json.feed.title,
                tabs = json.feed.entry.filter { it.link.isNotEmpty() },
                navigationButtons = json.navigation?.entry.orEmpty().filter { it.link.isNotEmpty() },
                design = designOf(json.design),
                welcomePages = json.welcome?.pages.orEmpty().filter { it.link.isNotEmpty() },
                authRequired = json.authRequired,
                deepLinkAllowUrlList = json.deepLinkAllowUrlList,
            )
        }
        // Set only after the mapping succeeds, so observers never see half-built settings.
        settings.value = loaded
        return loaded
    }

    private fun designOf(design: YLTabbarJSON.Design?): ApplicationDesignSettings {
        val default = ApplicationDesignSettings.default.tabBar
        // A colour that is missing or that parseColor rejects takes the fallback: #FF0000 parses,
        // #12 throws inside runCatching and gives the default.
        fun color(value: String?, fallback: Int) =
            value?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: fallback
        return ApplicationDesignSettings(
            tabBar = ApplicationDesignSettings.TabBar(
                backgroundColor = color(design?.tabBarBackgroundColor, default.backgroundColor),
                textColor = color(design?.tabBarTextColor, default.textColor),
                selectedTextColor = color(design?.tabBarSelectedTextColor, default.selectedTextColor),
            ),
            navigationBar = ApplicationDesignSettings.NavigationBar(
                backButtonColor = color(design?.navigationBarBackButtonColor, Color.BLACK),
            ),
        )
    }

    /** The current settings, or null before the first load. */
    fun getOrNull(): TabBarSettings? = settings.value

    /** The current settings, from the first load on. */
    fun observe(): Flow<TabBarSettings> = settings.filterNotNull()

    /** The links of the current settings that the app can open, with their store products. */
    fun getAppLaunchInfoList(): List<AppLaunchInfo> = settings.value?.tabs.orEmpty().map {
        // A tab without a store product gets an empty billing id rather than null.
        AppLaunchInfo(launchUri = it.link.first().href, billingProductId = it.billingProductId.orEmpty())
    }

    /** Drops the tabs that open [launchUris] from the current settings: the app opens none of them. */
    fun closeLinks(launchUris: Collection<String>): TabBarSettings? =
        settings.updateAndGet { it?.copy(tabs = it.tabs.filter { tab -> tab.link.first().href !in launchUris }) }
}
