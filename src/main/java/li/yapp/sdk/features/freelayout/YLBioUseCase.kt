/*
 * Returns a page with each search bar's history filled in from the history store. It reuses the
 * last page it fetched when only the histories changed or the device is offline.
 */
package li.yapp.sdk.features.freelayout

import androidx.lifecycle.AndroidViewModel
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository
import li.yapp.sdk.features.freelayout.data.YLBioData
import li.yapp.sdk.features.freelayout.data.YLBioSearchBarCell
import li.yapp.sdk.model.gson.YLLink

/**
 * Loads a free layout page with the search history of each search bar on it, and keeps the words
 * searched from its bars.
 */
class YLBioUseCase(
    private val repository: YLBioRepository,
    private val searchBarHistoryRepository: SearchBarHistoryRepository,
) {
    /** The page last loaded, and its link's address. */
    private var loaded: Pair<String, YLBioData>? = null

    /**
     * The page of [link]. Offline, or when [historySaved] (only the histories changed since the
     * last load), the page last loaded for the link is taken again; offline without one, the
     * result is null.
     */
    suspend fun reloadData(link: YLLink, historySaved: Boolean, viewModel: AndroidViewModel): Result<YLBioData?> = runCatching {
        // The kept page counts only for the same href; any other link needs the network.
        val last = loaded?.takeIf { it.first == link.href }?.second
        val data = if (last != null && (historySaved || !YLNetworkUtil.isOnline(viewModel.getApplication()))) {
            last
        } else if (!YLNetworkUtil.isOnline(viewModel.getApplication())) {
            // Offline with no kept page gives a successful null, not a failure.
            return@runCatching null
        } else {
            // Only a fresh fetch replaces the kept page. A failure ends up in the returned Result.
            repository.getBio(link.href).also { loaded = link.href to it }
        }
        // Runs for kept and fresh pages alike, so a word just saved shows up. A bar with no url
        // parameter gets an empty list.
        data.cells.filterIsInstance<YLBioSearchBarCell>().forEach { cell ->
            cell.histories = cell.url?.let { searchBarHistoryRepository.getHistories(it) }.orEmpty()
        }
        data
    }

    /** Keeps [word] as searched from the bars that search [url]. */
    suspend fun historySave(url: String, word: String) = searchBarHistoryRepository.save(url, word)
}
