package li.yapp.sdk.model.api

import li.yapp.sdk.features.coupon.data.api.YLCouponJSON
import li.yapp.sdk.features.shop.data.api.YLCheckinJSON
import li.yapp.sdk.features.shop.data.api.YLShopJSON
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.data.api.CatalogJSON
import io.reactivex.Single
import li.yapp.sdk.core.data.api.YLReviewJSON
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.scrollmenu.data.api.YLScrollMenuJSON
import li.yapp.sdk.features.atom.data.api.AtomDataJSON
import li.yapp.sdk.features.auth.data.api.YLAuthJSON
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON
import li.yapp.sdk.features.ebook.data.api.YLBookShelfJSON
import li.yapp.sdk.features.ebook.data.api.YLBookSkuJSON
import li.yapp.sdk.features.ecconnect.data.api.YLEcConnectAppearanceJSON
import li.yapp.sdk.features.ecconnect.data.api.YLEcConnectDetailJSON
import li.yapp.sdk.features.ecconnect.data.api.YLEcConnectQueryParamsJSON
import li.yapp.sdk.features.ecconnect.data.api.YLEcConnectSearchJSON
import li.yapp.sdk.features.favorite.data.api.YLFavoriteJSON
import li.yapp.sdk.features.form2.data.api.Form2JSON
import li.yapp.sdk.features.freelayout.data.api.YLBioJSON
import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.features.legal.data.api.YLLegalJSON
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.features.photo.data.api.YLPhotoJSON
import li.yapp.sdk.features.video.data.api.YLVideoJSON
import li.yapp.sdk.features.point1.data.api.YLMypageJSON
import li.yapp.sdk.features.point2.data.api.YLPointCardJSON
import li.yapp.sdk.model.gson.fragmented.YLActivationJSON
import li.yapp.sdk.model.gson.fragmented.YLAppJSON
import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON
import li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The backend API (Retrofit). Endpoints are declared as their callers use them; paths and
 * parameters follow the callers and the JSON models.
 */
interface YLService {
    // core
    /** Activates the install; the answer carries the activation code. */
    @FormUrlEncoded
    @POST("activation")
    suspend fun activate(
        @Field("uuid") uuid: String,
        @Field("udid") udid: String,
        @Field("sku") sku: String,
    ): YLActivationJSON

    /** The tab bar settings: the app's tabs and their links. */
    @GET("tabbar")
    suspend fun requestTabbar(): YLTabbarJSON

    /** The review request settings: how it is shown and what triggers it. */
    @GET("review")
    suspend fun requestReviewSettings(): YLReviewJSON

    /** Sends the stars that the user gave, with the trigger that asked for them. */
    @FormUrlEncoded
    @POST("review")
    suspend fun sendReview(
        @Field("stars") stars: Int,
        @Field("trigger") trigger: String,
    ): Response<Unit>

    /** Registers the device's push token with the backend. */
    @FormUrlEncoded
    @POST("device")
    suspend fun registerDevice(
        @Field("token") token: String,
        @Field("device_token") deviceToken: String,
        @Field("type") type: String,
        @Field("sender_id") senderId: String,
    ): Response<Unit>

    /** The backend's device id (ADID) for the device that the headers name. */
    @GET("bigbang")
    suspend fun requestApplicationDeviceId(
        @HeaderMap headers: Map<String, String>,
    ): YLBigBangJSON

    /** The partner ids of the device that the headers name. */
    @GET("bootstrap")
    suspend fun requestBootstrap(
        @HeaderMap headers: Map<String, String>,
    ): YLBootstrapJSON

    // atom
    /** The layout of the atom page at [url] (the page's link). */
    @GET
    suspend fun getAtomLayout(@Url url: String): AtomLayoutJSON

    /** The properties (appearances) of the atom page's elements, at [url]. */
    @GET
    suspend fun getAtomProperty(@Url url: String): AtomPropertyJSON

    /** The data rows of an atom block data source. */
    @GET
    suspend fun getAtomData(
        @Url url: String,
        @QueryMap query: Map<String, String>,
    ): AtomDataJSON

    /** A page of the shop's products at [url] (`<host>/ecconnect/<tab>/search?<conditions>&page=N`). */
    @GET
    suspend fun requestEcConnectSearch(@Url url: String): YLEcConnectSearchJSON

    /** The shop's search choices at [url] (`<host>/ecconnect/<tab>/query_params`). */
    @GET
    suspend fun requestEcConnectQueryParams(@Url url: String): YLEcConnectQueryParamsJSON

    /** The look of the shop's screens at [url] (`<host>/ecconnect/<tab>/appearance`). */
    @GET
    suspend fun requestEcConnectAppearance(@Url url: String): YLEcConnectAppearanceJSON

    /** A product of the shop at [url] (`<host>/ecconnect/<tab>/detail/<id>`). */
    @GET
    suspend fun requestEcConnectDetail(@Url url: String): YLEcConnectDetailJSON

    // ecconnect, catalog, shop, photo, video, webview, scrollmenu, news, favorite, coupon
    /** Adds the layout [favoriteId] to the user's favorites; a failed call throws. */
    @POST("favorite/{favoriteId}")
    suspend fun postFavorite(@Path("favoriteId") favoriteId: String)

    /** Removes the layout [favoriteId] from the user's favorites; a failed call throws. */
    @DELETE("favorite/{favoriteId}")
    suspend fun deleteFavorite(@Path("favoriteId") favoriteId: String)

    /** The user's favorites as the raw body: a JSON object keyed by layout ID (`{"id": true}`). */
    @GET("favorite")
    suspend fun requestFavoriteIds(): Response<String>

    /** The layout information of the favorite layout [favoriteLayoutId]. */
    @GET("favorite/{favoriteLayoutId}")
    suspend fun requestFavoriteLayout(@Path("favoriteLayoutId") favoriteLayoutId: String): YLFavoriteJSON

    /** The feed of the photo album [id] (the last path segment of the photo tab's link). */
    @GET("photo/{id}")
    suspend fun requestPhoto(@Path("id") id: String): YLPhotoJSON

    /** The video feed at [url], the video screen's link. */
    @GET
    suspend fun requestVideo(@Url url: String): YLVideoJSON

    /** The scroll menu [id] (the last path segment of the scroll menu's link): its items and design. */
    @GET("scrollmenu/{id}")
    suspend fun requestScrollMenu(@Path("id") id: String): YLScrollMenuJSON
    /** The catalog's product list at [url], the catalog tab's link. */
    @GET
    suspend fun requestCatalog(@Url url: String): CatalogJSON

    /** A catalog product's detail at [url], the product's link. */
    @GET
    suspend fun requestCatalogDetail(@Url url: String): CatalogDetailJSON

    /** The coupon list's feed at [url], the coupon tab's link. */
    @GET
    suspend fun requestCoupon(@Url url: String): YLCouponJSON

    /** Records the use of the coupon [couponId]; a refused use (used or expired) throws. */
    @POST("coupon/use/{couponId}")
    suspend fun useCoupon(@Path("couponId") couponId: String)

    /** The shop locator's feed at [url], the shop tab's link. */
    @GET
    suspend fun requestShop(@Url url: String): YLShopJSON

    /** Checks in at the shop [shopId]; a refused check-in throws. */
    @POST("checkin/{shopId}")
    suspend fun checkin(@Path("shopId") shopId: String): YLCheckinJSON

    /** The legal screen's feed at [url], the legal tab's link. */
    @GET
    suspend fun requestLegal(@Url url: String): YLLegalJSON

    // auth, barcode, ebook, form2, freelayout, healthcare, introduction, notification, point
    /** Signs a member in; a wrong id or password is refused (HTTP 4xx) with a message. */
    @FormUrlEncoded
    @POST("login")
    suspend fun login(
        @Field("login_id") loginId: String,
        @Field("password") password: String,
    ): YLAuthJSON

    /** Ends the member's session on the backend. */
    @POST("logout")
    suspend fun logout(): Response<Unit>

    /** Tells the backend the signed-in member's email address. */
    @FormUrlEncoded
    @POST("member/email")
    suspend fun sendEmail(@Field("email") email: String): Response<Unit>

    /** The multi-page form [formId]: its pages, completion page and appearance. */
    @GET("form2/{formId}")
    suspend fun requestForm2(@Path("formId") formId: String): Form2JSON

    /** Sends the answers of the form [formId], keyed by input id; a failed call throws. */
    @FormUrlEncoded
    @POST("form2/{formId}")
    suspend fun sendForm2(@Path("formId") formId: String, @FieldMap answers: Map<String, String>): Response<Unit>

    /** The free layout page at [url], the tab's link. */
    @GET
    suspend fun requestBio(@Url url: String): YLBioJSON

    /** The free layout popup [popupId]. */
    @GET("bio/popup/{popupId}")
    suspend fun requestBioPopup(@Path("popupId") popupId: String): YLBioJSON

    /** The news entries that the search link [url] finds (its `keyword` parameter the word). */
    @GET
    suspend fun requestPrSearch(@Url url: String): YLAppJSON

    /** The animation layout (home) settings feed at settingURL. */
    @GET
    suspend fun requestAnimationLayoutSettings(
        @Url settingURL: String,
    ): YLHomeJSON

    /** The point card (my page) feed of the content with the given cache id. */
    @GET("mypage/{cacheId}")
    suspend fun requestPointCard1(
        @Path("cacheId") cacheId: String,
    ): YLMypageJSON

    /** The point card at [url]; a member signed out is answered 401 with the sign-in state. */
    @GET
    suspend fun requestPointCard2(@Url url: String): Response<YLPointCardJSON>

    /** The book shelf's feed at [url], the shelf tab's link. */
    @GET
    suspend fun requestBookShelf(@Url url: String): YLBookShelfJSON

    /** The detail feed of a book as sold under the given SKU. */
    @GET("book/{bookId}")
    suspend fun requestBookDetail(
        @Path("bookId") bookId: String,
        @Query("sku") sku: String,
    ): YLBookDetailJSON

    /** The preview feed of a book: its settings as categories and its pages as entries. */
    @GET("book/{bookId}/preview")
    fun requestBookPreviewData(
        @Path("bookId") bookId: String,
    ): Single<YLBookSkuJSON>

    /** The health care screen layout at endPoint. */
    @GET
    suspend fun requestHealthCareLayout(
        @Url endPoint: String,
    ): HealthData

    /** The notification history feed. */
    @GET("notification")
    suspend fun requestNotificationLayout(): YLNotificationJSON

    /** The feed of the notification tab with the given id; its title is the tab's name. */
    @GET("notification/{id}")
    suspend fun requestNotificationName(
        @Path("id") id: String,
    ): YLAppJSON
}
