package li.yapp.sdk.model.api

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The backend's analytics API (Retrofit).
 */
interface YLAnalyticsService {
    /** Takes a batch of analytics records, each a JSON document. */
    @POST("analytics/data")
    suspend fun sendData(@Body records: List<String>)
}
