package li.yapp.sdk.features.auth

import android.content.Context

class AuthenticationManager(
    private val context: Context,
)
