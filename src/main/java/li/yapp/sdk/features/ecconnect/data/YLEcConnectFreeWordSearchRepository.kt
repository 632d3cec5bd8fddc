/*
 * Passes each history call straight to the local data source and keeps no state of its own.
 */
package li.yapp.sdk.features.ecconnect.data

/**
 * Repository of the EC Connect free-word search history: the searched words, newest first.
 */
class YLEcConnectFreeWordSearchRepository(
    private val localDataSource: EcConnectFreeWordSearchLocalDataSource
) {
    suspend fun save(word: String) = localDataSource.save(word)

    /**
     * The order comes from the DAO query, newest search first.
     */
    suspend fun getHistories(): List<String> = localDataSource.getHistories()

    suspend fun delete(word: String) = localDataSource.delete(word)

    suspend fun deleteAll() = localDataSource.deleteAll()

    companion object
}
