package li.yapp.sdk.model.api

/**
 * The backend API (Retrofit). Endpoints are declared as their callers use them; paths and
 * parameters follow the callers and the JSON models.
 */
interface YLService {
    // core
    /** Registers the device's push token with the backend. */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("device")
    suspend fun registerDevice(
        @retrofit2.http.Field("token") token: String,
        @retrofit2.http.Field("device_token") deviceToken: String,
        @retrofit2.http.Field("type") type: String,
        @retrofit2.http.Field("sender_id") senderId: String,
    ): retrofit2.Response<Unit>

    /** The backend's device id (ADID) for the device that the headers name. */
    @retrofit2.http.GET("bigbang")
    suspend fun requestApplicationDeviceId(
        @retrofit2.http.HeaderMap headers: Map<String, String>,
    ): li.yapp.sdk.model.gson.fragmented.YLBigBangJSON

    /** The partner ids of the device that the headers name. */
    @retrofit2.http.GET("bootstrap")
    suspend fun requestBootstrap(
        @retrofit2.http.HeaderMap headers: Map<String, String>,
    ): li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON

    // atom

    // ecconnect, catalog, shop, photo, video, webview, scrollmenu, news, favorite, coupon
    /** Adds the layout [favoriteId] to the user's favorites; a failed call throws. */
    @retrofit2.http.POST("favorite/{favoriteId}")
    suspend fun postFavorite(@retrofit2.http.Path("favoriteId") favoriteId: String)

    /** Removes the layout [favoriteId] from the user's favorites; a failed call throws. */
    @retrofit2.http.DELETE("favorite/{favoriteId}")
    suspend fun deleteFavorite(@retrofit2.http.Path("favoriteId") favoriteId: String)

    /** The user's favorites as the raw body: a JSON object keyed by layout ID (`{"id": true}`). */
    @retrofit2.http.GET("favorite")
    suspend fun requestFavoriteIds(): retrofit2.Response<String>

    /** The layout information of the favorite layout [favoriteLayoutId]. */
    @retrofit2.http.GET("favorite/{favoriteLayoutId}")
    suspend fun requestFavoriteLayout(@retrofit2.http.Path("favoriteLayoutId") favoriteLayoutId: String): li.yapp.sdk.features.favorite.data.api.YLFavoriteJSON

    // auth, barcode, ebook, form2, freelayout, healthcare, introduction, notification, point
}
