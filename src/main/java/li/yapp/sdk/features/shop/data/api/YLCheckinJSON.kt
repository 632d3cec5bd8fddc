/*
 * Holds the check-in answer, and CheckinMapper passes its message on.
 */
package li.yapp.sdk.features.shop.data.api

import androidx.annotation.Keep

/** The backend's answer to a check-in: the message to show. */
@Keep
class YLCheckinJSON {
    var message: String = ""
}
