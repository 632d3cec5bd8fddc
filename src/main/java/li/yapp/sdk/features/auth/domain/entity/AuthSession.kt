package li.yapp.sdk.features.auth.domain.entity

/** A signed-in member's session. */
data class AuthSession(
    val token: String,
    val memberId: String,
    val email: String,
)
