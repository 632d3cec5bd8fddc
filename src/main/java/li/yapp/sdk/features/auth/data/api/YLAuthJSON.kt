/*
 * Sign-in answer with all-nullable fields, which AuthJSONMapper also parses error bodies into;
 * @Keep stops shrinking from renaming fields whose names must match the JSON keys.
 */
package li.yapp.sdk.features.auth.data.api

import androidx.annotation.Keep

/**
 * The backend's answer to a sign-in: the session's token and the member; a refusal carries only
 * [message].
 */
@Keep
class YLAuthJSON {
    var token: String? = null
    var member: Member? = null
    var message: String? = null

    @Keep
    class Member {
        var id: String? = null
        var email: String? = null
    }
}
