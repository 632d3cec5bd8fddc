/*
 * Holds the shop detail card's bindable state: the shop in cell, the button colours in
 * designConfig and the button row's visibility. A tap on the route button becomes
 * callBack.onRouteClick with that shop.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData

/**
 * The state of the shop detail card: its shop, the colours of its buttons and whether they show.
 */
class YLShopDetailCardViewModel {

    interface CallBack {
        /** The route button was tapped for [cell]. */
        fun onRouteClick(cell: YLShopDetailData)
    }

    /** The buttons' colours; null keeps a button's own. */
    class DesignConfig {
        /**
         * Each colour starts with no value until a caller sets one.
         */
        val buttonTextColor = MutableLiveData<Int>()
        val buttonImageColor = MutableLiveData<Int>()
        val buttonColor = MutableLiveData<Int>()
    }

    val designConfig = MutableLiveData(DesignConfig())
    val buttonContainerVisibility = MutableLiveData(View.VISIBLE)

    var cell: YLShopDetailData? = null
    var callBack: CallBack? = null

    /** Asks for the route to the card's shop; nothing happens before a shop is set. */
    fun clickRouteButton() {
        cell?.let { callBack?.onRouteClick(it) }
    }
}
