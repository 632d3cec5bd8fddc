/*
 * Fetches a scroll menu through ScrollMenuRemoteDataSource and maps it with ScrollMenuDataMapper.
 * Mapping runs inside the same try, so anything that either step throws ends as a failed Result.
 */
package li.yapp.sdk.features.scrollmenu.data

import li.yapp.sdk.features.scrollmenu.data.api.mapper.ScrollMenuDataMapper
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData

class ScrollMenuDataRepository(
    private val remoteDataSource: ScrollMenuRemoteDataSource,
    private val mapper: ScrollMenuDataMapper,
) {
    /** The scroll menu [id]; a failed request is a failed Result rather than thrown. */
    suspend fun getScrollMenuData(id: String): Result<ScrollMenuData> {
        return try {
            Result.success(mapper.map(remoteDataSource.getScrollMenu(id)))
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }
}
