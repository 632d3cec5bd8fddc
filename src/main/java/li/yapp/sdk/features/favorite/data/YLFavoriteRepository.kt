/*
 * Turns the remote data source's favorite calls into Result values for callers. Add and delete
 * catch any exception, record it to NewRelic with a fixed errorNo and the favorite ID, and return
 * a failure. The layout fetch turns exceptions into a failure without recording them. The ID fetch
 * forwards the data source's Result as it is, because that method already catches and records its
 * own errors.
 */
package li.yapp.sdk.features.favorite.data

import com.newrelic.agent.android.NewRelic
import li.yapp.sdk.features.favorite.data.api.YLFavoriteJSON

/**
 * お気に入りリポジトリ
 *
 * @property remoteDataSource お気に入りの変更を行うためのデータソースのクラスです。
 */
class YLFavoriteRepository(
    private val remoteDataSource: YLFavoriteRemoteDataSource
) {
    /**
     * お気に入りを追加します。
     *
     * @param favoriteId 追加するレイアウト ID
     */
    suspend fun addFavorite(favoriteId: String): Result<Unit> {
        return try {
            remoteDataSource.addFavorite(favoriteId)
            // Success carries Unit and means only that the remote call returned without throwing.
            Result.success(Unit)
        }catch (e: Exception){
            NewRelic.recordHandledException(
                e, mapOf(
                    "errorNo" to "202311-172",
                    "data" to favoriteId
                )
            )
            Result.failure(e)
        }
    }

    /**
     * ユーザーのお気に入りレイアウトを削除します。
     *
     * @param favoriteId 削除するレイアウト ID
     */
    suspend fun deleteFavorite(favoriteId: String): Result<Unit>{
        return try {
            remoteDataSource.deleteFavorite(favoriteId)
            Result.success(Unit)
        }catch (e: Exception){
            NewRelic.recordHandledException(
                e, mapOf(
                    "errorNo" to "202311-173",
                    "data" to favoriteId
                )
            )
            Result.failure(e)
        }
    }

    /**
     * ユーザーのお気に入りレイアウト ID を取得します。
     *
     * @return ユーザーのお気に入りレイアウト ID が含まれる Result
     */
    suspend fun getFavoriteIds(): Result<List<String>>{
        // There is no try here because requestFavoriteIds never throws out of its own try block
        // and returns a Result directly.
        return remoteDataSource.requestFavoriteIds()
    }

    /**
     * 現在のお気に入りレイアウトのレイアウト情報を要求します。
     *
     * @param favoriteLayoutId 取得するレイアウト ID
     */
    suspend fun getFavoriteLayout(favoriteLayoutId: String): Result<YLFavoriteJSON>{
        return try {
            // Unlike add and delete, a failure here is not reported to NewRelic and carries no
            // favorite ID.
            Result.success(remoteDataSource.requestFavoriteLayout(favoriteLayoutId))
        }catch (e: Exception){
            Result.failure(e)
        }
    }

    companion object

}
