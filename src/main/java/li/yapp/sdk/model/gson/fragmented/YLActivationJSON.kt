/*
 * activation_code reaches activationCode through SerializedName; both fields start as empty
 * strings.
 */
package li.yapp.sdk.model.gson.fragmented

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The backend's answer to activation: the code that later requests carry, and the app's SKU.
 */
@Keep
class YLActivationJSON {
    @SerializedName("activation_code")
    var activationCode: String = ""
    var sku: String = ""
}
