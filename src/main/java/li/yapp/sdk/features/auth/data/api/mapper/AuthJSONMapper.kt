/*
 * Turns the backend's sign-in answers into what the app uses: session copies the token, member id
 * and email, turning null into an empty string, and errorMessage picks the text shown under the
 * form.
 */
package li.yapp.sdk.features.auth.data.api.mapper

import android.content.Context
import li.yapp.sdk.R
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.auth.data.api.YLAuthJSON
import li.yapp.sdk.features.auth.domain.entity.AuthSession
import retrofit2.HttpException

class AuthJSONMapper(
    private val context: Context,
) {
    /** The session of a sign-in answer. */
    fun session(json: YLAuthJSON): AuthSession = AuthSession(
        token = json.token.orEmpty(),
        memberId = json.member?.id.orEmpty(),
        email = json.member?.email.orEmpty(),
    )

    /**
     * What the member is told of a failed sign-in: the backend's message for a refusal, else that
     * the sign-in failed; without a connection, that the app could not connect.
     */
    fun errorMessage(error: Throwable): String {
        // Any failure that is not an HttpException gets the connection message, whatever its
        // cause.
        if (error !is HttpException) return context.getString(R.string.boot_connection_error_message)
        // Reading or parsing the error body can throw, and runCatching turns that into null; for
        // example, a body that is not JSON falls back to auth_message_login_error.
        val message = runCatching {
            YLGsonUtil.gson().fromJson(error.response()?.errorBody()?.string(), YLAuthJSON::class.java)?.message
        }.getOrNull()
        return message?.takeIf { it.isNotBlank() } ?: context.getString(R.string.auth_message_login_error)
    }
}
