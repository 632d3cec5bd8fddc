/*
 * Gson shape of the review settings. A field the backend omits keeps its initial value: triggers
 * empty, days and hours zero.
 */
package li.yapp.sdk.core.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The backend's review request settings: how the request is shown ("NONE" shows none) and what
 * triggers it (type "ACTIVE" with [Trigger.days], or "COUPON" with [Trigger.hours]).
 */
@Keep
class YLReviewJSON {
    /**
     * Read from the JSON key dialog_type; null when the key is absent.
     */
    @SerializedName("dialog_type")
    var dialogType: String? = null
    var triggers: List<Trigger> = emptyList()

    @Keep
    class Trigger {
        var type: String = ""
        var days: Int = 0
        var hours: Int = 0
    }
}
