/*
 * Activates the app and then loads what it shows. It calls the backend's activate endpoint with
 * the device's ids and the app's SKU, keeps the returned code and SKU in YLDefaultManager, and
 * loads the tab bar settings. When billing reports that the SKU's product is not bought, it closes
 * the SKU's paid launch links and returns the settings without them. getActivationCode later reads
 * back the code stored here.
 */
package li.yapp.sdk.core.presentation

import android.app.Application
import dagger.Lazy
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.AppLaunchInfoRepository
import li.yapp.sdk.core.data.TabBarSettingsRepository
import li.yapp.sdk.core.domain.entity.TabBarSettings
import li.yapp.sdk.model.api.YLRetrofitModule
import okhttp3.OkHttpClient
import retrofit2.HttpException

/**
 * Activates the app against the backend and keeps the activation code that later requests carry.
 */
class ActivationManager(
    private val application: Application,
    private val tabBarSettingsRepository: TabBarSettingsRepository,
    private val appLaunchInfoRepository: AppLaunchInfoRepository,
    private val defaultManager: YLDefaultManager,
    private val okHttpClient: Lazy<OkHttpClient>,
    private val billingManager: BillingManager,
) {
    companion object

    /** The backend refused to activate this app. */
    class ActivationRefusedException(cause: Throwable) : Exception(cause)

    /** True in the preview build, which shows editors the backend's own error messages. */
    fun isPreviewYappli(): Boolean = (application as? BaseApplication)?.isPreview == true

    /** The code of the current activation, or an empty string before activation. */
    fun getActivationCode(): String = defaultManager.activationCode.orEmpty()

    /**
     * Activates this install for the app's SKU and loads the tab bar settings, without the SKU's
     * paid links when their product is not bought ([BillingManager.needsDefaultResetIfNotPurchased]).
     * A refusal from the backend fails with [ActivationRefusedException]; no connection fails with
     * the I/O error.
     */
    suspend fun activate(): TabBarSettings {
        // The service is built from the application on each activation rather than taken from the
        // constructor.
        val service = YLRetrofitModule.provideYLService(application)
        val activation = try {
            service.activate(
                uuid = defaultManager.getUUID(false),
                udid = defaultManager.udid,
                sku = application.getString(R.string.app_sku),
            )
        } catch (e: HttpException) {
            // Only an HTTP error response is wrapped; any other exception leaves activate
            // unchanged.
            throw ActivationRefusedException(e)
        }
        // The code and SKU are kept before the settings load, so a failure in the steps below does
        // not undo them.
        defaultManager.setActivation(activation.activationCode, activation.sku)
        val settings = tabBarSettingsRepository.load()
        // Billing also answers true when purchases can't be read, and then the paid links are
        // closed as well.
        if (!billingManager.needsDefaultResetIfNotPurchased(activation.sku)) return settings
        // The SKU's paid links stay closed: the app starts on its default screen.
        val paidLinks = appLaunchInfoRepository.getAppLaunchInfoList()
            .filter { it.billingProductId.isNotEmpty() && it.launchUri.contains(activation.sku) }
        // A link counts as paid when it names a product and its URI contains the SKU; for example,
        // SKU abc closes a link with product p1 whose URI contains abc, but never a link with an
        // empty product. When closeLinks answers null, the settings loaded above are returned as
        // they were.
        return tabBarSettingsRepository.closeLinks(paidLinks.map { it.launchUri }) ?: settings
    }
}
