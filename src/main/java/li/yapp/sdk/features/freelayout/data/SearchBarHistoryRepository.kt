/*
 * Passes saves and reads straight to the local data source, with no caching or filtering of its
 * own.
 */
package li.yapp.sdk.features.freelayout.data

/** Repository of the free layout search bars' history: the searched words per target, newest first. */
class SearchBarHistoryRepository(
    private val localDataSource: SearchBarHistoryLocalDataSource,
) {
    suspend fun save(url: String, word: String) = localDataSource.save(url, word)

    suspend fun getHistories(url: String): List<String> = localDataSource.getHistories(url)
}
