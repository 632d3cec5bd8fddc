/*
 * fetchPage starts the property request in a child coroutine, loads the layout meanwhile, then
 * waits for the properties and passes both to layoutMapper. Because both run inside
 * coroutineScope, a failure in either one cancels the other and is rethrown.
 */
package li.yapp.sdk.features.atom.data

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import li.yapp.sdk.features.atom.data.api.mapper.LayoutMapper
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage

/**
 * Gives atom pages, built from the layout and the properties loaded from the server.
 */
class AtomPageRepository(
    private val layoutRemoteDataSource: AtomLayoutRemoteDataSource,
    private val propertyRemoteDataSource: AtomPropertyRemoteDataSource,
    private val layoutMapper: LayoutMapper,
) {
    /** Loads the layout and the properties of the page at [url] together; either failing throws. */
    suspend fun fetchPage(url: String): BasicPage = coroutineScope {
        val property = async { propertyRemoteDataSource.load(url) }
        val layout = layoutRemoteDataSource.load(url)
        layoutMapper.mapToPage(layout, property.await().properties)
    }
}
