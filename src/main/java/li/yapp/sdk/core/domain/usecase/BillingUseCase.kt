/*
 * Passes purchase, restore and subscription flows straight to a BillingClientMapper and returns
 * its results unchanged. It also decides whether defaults must be reset because a billed launch
 * entry has not been bought. That check reads the preview flag first, then the launch info list,
 * and only then queries purchase state.
 */
package li.yapp.sdk.core.domain.usecase

import android.app.Activity
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.data.AppLaunchInfoRepository
import li.yapp.sdk.core.support.BillingClientMapper
import li.yapp.sdk.core.support.BillingClientMapper.BillingPurchaseResult

class BillingUseCase(
    private val billingClient: BillingClientMapper,
    private val appLaunchInfoRepository: AppLaunchInfoRepository,
) {

    /**
     * 購入フロー
     *
     * @param sku
     * @param activity
     * @return BillingPurchaseResult
     */
    suspend fun buy(sku: String, activity: Activity): Result<BillingPurchaseResult> {
        return billingClient.buy(sku, activity)
    }

    /**
     * 購入復元
     *
     * @param sku
     * @return BillingPurchaseResult
     */
    suspend fun restore(sku: String): Result<BillingPurchaseResult> {
        return billingClient.restore(sku)
    }

    /**
     * 購読フロー
     *
     * @param sku
     * @param activity
     * @return BillingPurchaseResult
     */
    suspend fun subscribe(sku: String, activity: Activity): Result<BillingPurchaseResult> {
        return billingClient.subscribe(sku, activity)
    }

    /**
     * 指定されたSKUの商品が未購入で、デフォルトのリセットが必要かを判定する.
     *
     *
     * @param sku launchUri に含まれるかを判定する文字列
     * @return リセット要 -> true　リセット不要 -> false. 購入状態の取得に失敗した場合はエラー Resultを返す
     */
    suspend fun needsDefaultResetIfNotPurchased(sku: String): Result<Boolean> {
        val application = BaseApplication.getApplication()
        // In preview mode no reset is ever required, and purchase state is not queried.
        if (application != null && application.isPreview) return Result.success(false)

        val appLaunchInfoList = appLaunchInfoRepository.getAppLaunchInfoList()
        val isBillingPossibility = appLaunchInfoList.any {
            // Substring match: a launch URI containing the SKU anywhere counts, but only for
            // entries that have a billing product ID.
            it.billingProductId.isNotEmpty() && it.launchUri.contains(sku)
        }
        if (!isBillingPossibility) return Result.success(false)
        // The whole list goes to isPurchase, not only the matching entries.
        val subscribeResult = billingClient.isPurchase(appLaunchInfoList)
        return when {
            // A failure passes through. A success is inverted, so purchased (true) means no reset
            // (false), and not purchased means a reset is needed.
            subscribeResult.isFailure -> subscribeResult
            else -> Result.success(!subscribeResult.getOrThrow())
        }
    }
}
