/*
 * loadData turns a flow of runtime parameter sets into a flow of item lists. For each distinct set
 * it builds a query, fetches the rows through loadRecords, trims them and maps them with the
 * caller's factory. loadRecords is the only code that reads or writes cache, a map shared across
 * all calls and guarded by synchronizing on it. The network call runs outside the lock, so other
 * loads are not blocked while it waits. A key combines the url with the query entries sorted by
 * name, so equal queries find the same entry whatever their map order.
 */
package li.yapp.sdk.features.atom.data

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withTimeout
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.domain.entity.RuntimeParameter
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.model.api.YLService

/**
 * Loads the data rows of atom block data sources from the server and turns them into items.
 * Responses are kept in memory, per url and query, until their data source's cacheExpireAt.
 */
class AtomDataRemoteDataSource(
    private val service: YLService,
) {
    /**
     * One cached response: its rows and the epoch millisecond after which they must be loaded
     * again.
     */
    private class CacheEntry(
        val expireAtMillis: Long,
        val records: List<AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource.Record>,
    )

    /**
     * An expired entry stays here until the next load of its key replaces it or removes it.
     */
    private val cache = mutableMapOf<String, CacheEntry>()

    /**
     * Loads url again each time runtimeParameters gives a new set, dropping a load still running
     * for the previous set. When createDefaultItem is given it is emitted first, as a one-item
     * list, so the block can show a placeholder while loading. The rows are cut to maxLength when
     * it is above 0, and each row is turned into an item by factory with its index. A failed or
     * timed out load is emitted as a failure Result.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun loadData(
        url: String,
        cacheExpireAt: Long,
        asset: String,
        loadTimeoutMillis: Long,
        maxLength: Int,
        runtimeParameters: Flow<Set<RuntimeParameter>>,
        createDefaultItem: Item?,
        factory: (Map<String, String>, Int) -> Item,
    ): Flow<Result<Cacheable<List<Item>>>> = runtimeParameters
        .distinctUntilChanged()
        .transformLatest { parameters ->
            if (createDefaultItem != null) {
                // Emitted again for every new parameter set, so the placeholder reappears each
                // time the location changes.
                emit(Result.success(Cacheable.valueOf(listOf(createDefaultItem))))
            }
            val query = buildMap {
                if (asset.isNotEmpty()) put("asset", asset)
                // Only the first CurrentLocation is used; when there is none, no latitude or
                // longitude is sent.
                parameters.filterIsInstance<RuntimeParameter.CurrentLocation>().firstOrNull()?.let {
                    put("latitude", it.latitude.toString())
                    put("longitude", it.longitude.toString())
                }
            }
            // runCatching also catches the TimeoutCancellationException thrown by withTimeout, so
            // a timeout becomes a failure Result.
            val result = runCatching { loadRecords(url, query, cacheExpireAt, loadTimeoutMillis) }
                .map { records ->
                    val rows = if (maxLength > 0) records.take(maxLength) else records
                    // Example: maxLength 3 with five rows gives items for rows 0 to 2, with
                    // indexes 0, 1 and 2; maxLength 0 keeps all five rows.
                    Cacheable.valueOf(rows.mapIndexed { index, record -> factory(record.item, index) })
                }
            emit(result)
        }

    private suspend fun loadRecords(
        url: String,
        query: Map<String, String>,
        cacheExpireAt: Long,
        loadTimeoutMillis: Long,
    ): List<AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource.Record> {
        // Example: url "u" with query {latitude=1.0, asset=a} gives "u?asset=a&latitude=1.0"; an
        // empty query gives "u?".
        val key = url + "?" + query.entries.sortedBy { it.key }.joinToString("&")
        // Read once before the load, so the freshness check and the decision to store below use
        // the same time.
        val now = System.currentTimeMillis()
        // The lock is held only for the lookup; a fresh entry returns without any network call.
        synchronized(cache) { cache[key] }?.let { if (now < it.expireAtMillis) return it.records }
        // A timeout of 0 or less means the load has no time limit.
        val records = if (loadTimeoutMillis > 0) {
            withTimeout(loadTimeoutMillis) { service.getAtomData(url, query) }.records
        } else {
            service.getAtomData(url, query).records
        }
        // cacheExpireAt is in seconds, so 5 becomes 5000 ms; 0 gives 0, which is always past, so
        // nothing is stored.
        val expireAtMillis = cacheExpireAt * 1000
        synchronized(cache) {
            // A response that is already stale is not stored, and it also clears any older entry
            // under the same key.
            if (now < expireAtMillis) cache[key] = CacheEntry(expireAtMillis, records) else cache.remove(key)
        }
        return records
    }
}
