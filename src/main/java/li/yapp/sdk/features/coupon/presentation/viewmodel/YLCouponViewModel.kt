/*
 * Loads a coupon list from YLCouponUseCase and marks each coupon favourite by the ids from
 * FavoriteUseCase. The outcome is published as a Result in a StateFlow. The empty-message colour
 * and the used-coupon events are passed through from their use cases.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.event.YLCouponUsedEvent
import li.yapp.sdk.features.coupon.domain.YLCoupon
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponUseCase
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase

/**
 * The coupon list: its coupons from the backend, reloaded on request.
 */
class YLCouponViewModel(
    application: Application,
    private val ylCouponUseCase: YLCouponUseCase,
    private val favoriteUseCase: FavoriteUseCase,
    getApplicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
) : AndroidViewModel(application) {
    /** Null until the first answer; a failed request is a failure. */
    private val _coupons = MutableStateFlow<Result<List<YLCoupon>>?>(null)
    val coupons: StateFlow<Result<List<YLCoupon>>?> = _coupons.asStateFlow()

    /** The colour of the message of an empty list: the tab bar's text colour. */
    val emptyMessageColor: Flow<Int> = getApplicationDesignSettingsUseCase.observe().map { it.tabBar.textColor }

    /** The coupons used anywhere in the app from now on. */
    val usedCoupons: Flow<YLCouponUsedEvent> get() = ylCouponUseCase.usedCoupons

    /** Loads the list at [url] again, each coupon marked favourite when the backend keeps its id. */
    fun reloadData(url: String) {
        // Each call launches its own load; when two overlap, whichever finishes last sets the
        // value.
        viewModelScope.launch {
            _coupons.value = try {
                val coupons = ylCouponUseCase.requestCoupons(url)
                // A failed favourite lookup does not fail the list; every coupon is then shown as
                // not favourite.
                val favorites = favoriteUseCase.getFavoriteIds().getOrDefault(emptyList())
                // Example: coupons with ids A and B and favourite ids [B] give A with favorite
                // false and B with favorite true.
                Result.success(coupons.map { it.copy(favorite = it.id in favorites) })
            } catch (e: Exception) {
                // Any exception from the coupon request is kept inside the Result, so the fragment
                // decides how to show it.
                Result.failure(e)
            }
        }
    }
}
