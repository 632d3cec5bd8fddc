/*
 * Holds LiveData state for the photo pager dialog: indicator visibility and indicator text, which
 * the dialog sets, plus a DesignConfig of fixed colors. Each color LiveData starts with a value,
 * so onCreateDialog and bindings can read it right away.
 */
package li.yapp.sdk.features.shop.presentation.view.dialog

import android.graphics.Color

import androidx.lifecycle.MutableLiveData

class YLPhotoPagerDialogViewModel {
    val indicatorVisibility = MutableLiveData<Int>()
    val indicatorText = MutableLiveData<String>()
    val designConfig = DesignConfig()

    class DesignConfig{
        val backGroundColor = MutableLiveData<Int>().apply { value = Color.parseColor("#333333")}
        val indicatorBackGroundColor = MutableLiveData<Int>().apply { value = Color.parseColor("#000000")}
        val iconColor = MutableLiveData<Int>().apply { value = Color.parseColor("#FFFFFF")}

    }
}
