package li.yapp.sdk.model.api

/**
 * The backend API (Retrofit). Endpoints are declared as their callers use them; paths and
 * parameters follow the callers and the JSON models.
 */
interface YLService {
    // core

    // atom

    // ecconnect, catalog, shop, photo, video, webview, scrollmenu, news, favorite, coupon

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
