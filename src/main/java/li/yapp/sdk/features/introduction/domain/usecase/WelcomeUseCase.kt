/*
 * Decides which introduction pages to show and records each page once it has been shown. getPages
 * filters the pages from WelcomeSettingsRepository by the requested links and by the set of seen
 * links stored in YLDefaultManager. onPageShown adds to that set and hands the page's permissions
 * to PermissionRepository, and hasPagesToShow is getPages with no link filter and skipping on.
 */
package li.yapp.sdk.features.introduction.domain.usecase

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.PermissionRepository
import li.yapp.sdk.features.introduction.data.WelcomeSettingsRepository
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

/**
 * Which introduction pages to show, and what showing them leaves behind: the pages seen, and the
 * permissions asked for on them.
 */
class WelcomeUseCase(
    private val application: BaseApplication,
    private val defaultManager: YLDefaultManager,
    private val permissionRepository: PermissionRepository,
    private val welcomeSettingsRepository: WelcomeSettingsRepository,
) {
    /**
     * The pages to show: those whose links are in [links] (every page when it is empty), less the
     * pages seen before when [skipLoaded].
     */
    fun getPages(links: List<String>, skipLoaded: Boolean): List<YLTabbarJSON.Welcome.Page> {
        // With links [a] and pages a and b, where a was seen, skipLoaded true gives no pages and
        // false gives [a].
        val loaded = if (skipLoaded) defaultManager.loadedWelcomeLinks else emptySet()
        return welcomeSettingsRepository.getPages()
            .filter { links.isEmpty() || it.link in links }
            .filter { it.link !in loaded }
    }

    /** Whether the start shows the introduction: some page has not been seen yet. */
    fun hasPagesToShow(): Boolean = getPages(emptyList(), skipLoaded = true).isNotEmpty()

    /** Records that [page] showed, with the permissions asked for on it. */
    suspend fun onPageShown(page: YLTabbarJSON.Welcome.Page) {
        // The preview shows pages to editors: what they see is not the members' introduction.
        if (application.isPreview) return
        // Nothing here removes links, so a page recorded once stays skipped whenever skipLoaded is
        // true.
        defaultManager.addLoadedWelcomeLinks(listOf(page.link))
        permissionRepository.addDisplayedAtIntroPermissions(page.permissions)
    }
}
