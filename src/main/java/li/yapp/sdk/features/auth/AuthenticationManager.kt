/*
 * Keeps the sign-in session in the private "auth" SharedPreferences file: saveSession writes it,
 * isLoggedIn and getEmail read it, and logout clears it only after the backend accepts.
 */
package li.yapp.sdk.features.auth

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.features.auth.domain.entity.AuthSession

/**
 * The signed-in member's session, kept on the device until logout.
 */
class AuthenticationManager(
    private val context: Context,
) {
    private val preferences get() = context.getSharedPreferences("auth", Context.MODE_PRIVATE)

    /**
     * A missing or empty token reads as signed out, and so does a saved session whose token was
     * empty.
     */
    fun isLoggedIn(): Boolean = !preferences.getString("token", null).isNullOrEmpty()

    /** The signed-in member's email address; null when nobody is signed in. */
    fun getEmail(): String? = preferences.getString("email", null)

    fun saveSession(session: AuthSession) {
        preferences.edit()
            .putString("token", session.token)
            .putString("member_id", session.memberId)
            .putString("email", session.email)
            .apply()
    }

    /** Ends the session on the backend, then on the device; false when the backend failed. */
    suspend fun logout(): Boolean {
        val service = EntryPointAccessors.fromApplication(context, ApplicationEntryPoint::class.java).service()
        // A thrown error or a non-2xx answer gives false and leaves the stored session in place,
        // so the device stays signed in.
        val success = runCatching { service.logout().isSuccessful }.getOrDefault(false)
        if (success) preferences.edit().clear().apply()
        return success
    }
}
