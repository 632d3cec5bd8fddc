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
    /** The data rows of an atom block data source. */
    @retrofit2.http.GET
    suspend fun getAtomData(
        @retrofit2.http.Url url: String,
        @retrofit2.http.QueryMap query: Map<String, String>,
    ): li.yapp.sdk.features.atom.data.api.AtomDataJSON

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

    /** The animation layout (home) settings feed at settingURL. */
    @retrofit2.http.GET
    suspend fun requestAnimationLayoutSettings(
        @retrofit2.http.Url settingURL: String,
    ): li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON

    /** The point card (my page) feed of the content with the given cache id. */
    @retrofit2.http.GET("mypage/{cacheId}")
    suspend fun requestPointCard1(
        @retrofit2.http.Path("cacheId") cacheId: String,
    ): li.yapp.sdk.features.point1.data.api.YLMypageJSON

    /** The detail feed of a book as sold under the given SKU. */
    @retrofit2.http.GET("book/{bookId}")
    suspend fun requestBookDetail(
        @retrofit2.http.Path("bookId") bookId: String,
        @retrofit2.http.Query("sku") sku: String,
    ): li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON

    /** The preview feed of a book: its settings as categories and its pages as entries. */
    @retrofit2.http.GET("book/{bookId}/preview")
    fun requestBookPreviewData(
        @retrofit2.http.Path("bookId") bookId: String,
    ): io.reactivex.Single<li.yapp.sdk.features.ebook.data.api.YLBookSkuJSON>

    /** The health care screen layout at endPoint. */
    @retrofit2.http.GET
    suspend fun requestHealthCareLayout(
        @retrofit2.http.Url endPoint: String,
    ): li.yapp.sdk.features.healthcare.domain.entity.HealthData

    /** The notification history feed. */
    @retrofit2.http.GET("notification")
    suspend fun requestNotificationLayout(): li.yapp.sdk.features.notification.data.api.YLNotificationJSON

    /** The feed of the notification tab with the given id; its title is the tab's name. */
    @retrofit2.http.GET("notification/{id}")
    suspend fun requestNotificationName(
        @retrofit2.http.Path("id") id: String,
    ): li.yapp.sdk.model.gson.fragmented.YLAppJSON
}
