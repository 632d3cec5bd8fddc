/*
 * Declares accessors for shared objects: the HTTP client, Gson and the service interface,
 * analytics proxies, repositories and use cases, screen launchers, and managers for routing,
 * authentication, billing, notifications and activation. Each method takes no arguments and
 * returns one object, so code holding an implementation of this interface can reach any of them
 * without having them passed in.
 */
package li.yapp.sdk.di

import android.webkit.CookieManager
import com.google.gson.Gson
import li.yapp.sdk.analytics.FirebaseAnalyticsProxy
import li.yapp.sdk.analytics.YappliDataHubProxy
import li.yapp.sdk.core.domain.usecase.AllowDeeplinkUseCase
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.presentation.BillingManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.util.AnywhereActivityResultLauncher
import li.yapp.sdk.features.auth.AuthenticationManager
import li.yapp.sdk.features.barcode.domain.usecase.YLBarcodeReaderHistoryUseCase
import li.yapp.sdk.features.ecconnect.data.YLEcConnectFreeWordSearchRepository
import li.yapp.sdk.features.favorite.data.YLFavoriteRepository
import li.yapp.sdk.features.freelayout.view.FreeLayoutPopupLauncher
import li.yapp.sdk.features.notification.YLNotifier
import li.yapp.sdk.features.video.presentation.VideoDetailScreenLauncher
import li.yapp.sdk.model.YLAdIDManager
import li.yapp.sdk.model.api.YLService
import okhttp3.OkHttpClient

internal interface ApplicationEntryPoint {

    fun anywhereActivityResultLauncher(): AnywhereActivityResultLauncher
    fun yappliDataHubProxy(): YappliDataHubProxy
    fun videoDetailScreenLauncher(): VideoDetailScreenLauncher
    fun service(): YLService
    fun gson(): Gson
    fun ylAdIdManager(): YLAdIDManager
    fun ecConnectFreeWordSearchRepository(): YLEcConnectFreeWordSearchRepository
    fun allowDeeplinkUseCase(): AllowDeeplinkUseCase
    fun notifier(): YLNotifier
    fun barcodeReaderHistoryUseCase(): YLBarcodeReaderHistoryUseCase
    fun router(): Router
    fun favoriteRepository(): YLFavoriteRepository
    fun authenticationManager(): AuthenticationManager
    fun firebaseAnalyticsProxy(): FirebaseAnalyticsProxy
    fun billingManager(): BillingManager
    fun freeLayoutPopupLauncher(): FreeLayoutPopupLauncher
    fun activationCodeManager(): ActivationManager
    /**
     * CookieManager from android.webkit is the cookie store that WebViews use; ApplicationModule
     * obtains it through getInstance, which returns one instance for the whole process.
     */
    fun cookieManager(): CookieManager
    /**
     * ApplicationModule also hands an OkHttpClient to Coil as the image loader's call factory, so
     * images load through an HTTP client of this type.
     */
    fun okHttpClient(): OkHttpClient
}
