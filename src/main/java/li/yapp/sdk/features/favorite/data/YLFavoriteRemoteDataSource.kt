/*
 * Wraps the YLService favorite calls. Add, delete and layout fetch pass straight through, and any
 * exception they throw reaches the caller. The ID fetch reads the raw response body as a JSON
 * object of string keys to booleans and keeps only its keys. The ID fetch alone catches
 * exceptions, records them to NewRelic and returns them as a failed Result.
 */
package li.yapp.sdk.features.favorite.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.Instrumented
import li.yapp.sdk.features.favorite.data.api.YLFavoriteJSON
import li.yapp.sdk.model.api.YLService

/**
 * お気に入りのリモートデータソース
 *
 * @property service REST API を実行するためのサービスクラスです。
 */
@Instrumented
class YLFavoriteRemoteDataSource(
    private val service: YLService,
    private val gson: Gson
) {

    /**
     * お気に入りを追加します。
     *
     * @param favoriteId 追加するレイアウト ID
     */
    suspend fun addFavorite(favoriteId: String){
        service.postFavorite(favoriteId)
    }

    /**
     * ユーザーのお気に入りレイアウトを削除します。
     *
     * @param favoriteId 削除するレイアウト ID
     */
    suspend fun deleteFavorite(favoriteId: String){
        service.deleteFavorite(favoriteId)
    }

    /**
     * ユーザーのお気に入りレイアウト ID を取得します。
     *
     * Exceptionは発生せず、必ずResultとして返却されます。
     *
     * @return ユーザーのお気に入りレイアウト ID が含まれるResult
     */
    suspend fun requestFavoriteIds(): Result<List<String>>{
        return try {

            val favoriteIdsResponse = service.requestFavoriteIds()
            // A missing body is treated as having no favorites, so it returns an empty list rather
            // than a failure.
            val map = when(val body: String? = favoriteIdsResponse.body()){
                null -> {
                    return Result.success(listOf())
                }
                else ->{
                    // An empty body also short-circuits to an empty list before Gson is asked to
                    // parse it.
                    if(body.isEmpty()){
                        return Result.success(listOf())
                    }else{
                        // The anonymous TypeToken subclass keeps the generic Map<String, Boolean>
                        // type at runtime so Gson can build the map.
                        val type = object : TypeToken<Map<String,Boolean>>(){}.type
                        gson.fromJson<Map<String,Boolean>>(body, type)
                    }
                }
            }
            // Only the keys are returned and the boolean values are ignored, so
            // {"a":true,"b":false} gives ["a","b"].
            Result.success(map.keys.toList())

        }catch (e: Exception){
            // Errors from both the request and the parsing land here and are recorded with a fixed
            // errorNo before being returned.
            NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-171"))
            Result.failure(e)
        }
    }

    /**
     * 現在のお気に入りレイアウトのレイアウト情報を要求します。
     *
     * @param favoriteLayoutId 取得するレイアウト ID
     */
    suspend fun requestFavoriteLayout(favoriteLayoutId: String): YLFavoriteJSON{
        return service.requestFavoriteLayout(favoriteLayoutId)
    }

}
