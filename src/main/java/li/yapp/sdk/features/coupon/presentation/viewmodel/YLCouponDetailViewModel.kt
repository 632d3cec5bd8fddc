/*
 * Holds the one coupon of a detail screen in a StateFlow and replaces it as it changes. A use
 * replaces it with the use case's answer. A favourite toggle copies it with the new flag. Failed
 * uses become messages on errors. Both actions run in viewModelScope, so they finish across view
 * recreation and stop only when the ViewModel is cleared.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import dagger.hilt.android.EntryPointAccessors
import li.yapp.sdk.config.FavoriteToggleFlow
import li.yapp.sdk.di.ApplicationEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.usecase.ReviewUseCase
import li.yapp.sdk.features.coupon.domain.YLCoupon
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponDetailUseCase
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase

/**
 * A coupon's detail: the coupon, and its use.
 */
class YLCouponDetailViewModel(
    application: Application,
    private val ylCouponDetailUseCase: YLCouponDetailUseCase,
    private val favoriteUseCase: FavoriteUseCase,
    private val reviewUseCase: ReviewUseCase,
) : AndroidViewModel(application) {
    private val _coupon = MutableStateFlow<YLCoupon?>(null)
    val coupon: StateFlow<YLCoupon?> = _coupon.asStateFlow()

    /** The messages of uses that the backend refused or that failed. */
    private val _errors = MutableSharedFlow<String>(extraBufferCapacity = 1)
    /**
     * Read-only view of _errors; the fragment collects it for toasts.
     */
    val errors: SharedFlow<String> = _errors.asSharedFlow()

    /** Shows [coupon], unless one is shown already. */
    fun setCoupon(coupon: YLCoupon) {
        // The first coupon wins, so the fragment's repeated call after recreation is ignored.
        if (_coupon.value == null) _coupon.value = coupon
    }

    /**
     * Adds the shown coupon to the favourites, or removes it (FavoriteToggleFlow, which tells the
     * coupon lists); a failure leaves it as it was.
     */
    fun toggleFavorite() {
        // Nothing is toggled while no coupon is set.
        val coupon = _coupon.value ?: return
        // Taken from the application component through ApplicationEntryPoint and passed on to
        // FavoriteToggleFlow.
        val point = EntryPointAccessors.fromApplication(getApplication<Application>(), ApplicationEntryPoint::class.java)
        // The answer's flag is copied onto the coupon current at that moment, not onto the one
        // read above, so a use that finished meanwhile keeps its used state.
        viewModelScope.launch {
            // Collected to its end: the flow tells the coupon lists after its answer.
            callbackFlow { FavoriteToggleFlow(point, coupon.id, getApplication<Application>()).run(this) }
                .collect { result -> result.onSuccess { favorite -> _coupon.value = _coupon.value?.copy(favorite = favorite) } }
        }
    }

    /** Uses the shown coupon; a use counts for the review request's coupon trigger. */
    fun useCoupon() {
        // Returns at once when no coupon is set or it is already used.
        val coupon = _coupon.value?.takeUnless { it.used } ?: return
        viewModelScope.launch {
            try {
                // The returned coupon replaces the shown one, so its used flag drives the button
                // text and state.
                _coupon.value = ylCouponDetailUseCase.useCoupon(coupon)
            } catch (e: Exception) {
                _errors.emit(getApplication<Application>().getString(R.string.coupon_use_error_message))
                // Returning here keeps a failed use out of the review request's count.
                return@launch
            }
            reviewUseCase.countCouponUse()
        }
    }
}
