/*
 * Fetches the signed-in email from the activity and sends it through the auth repository, skipping
 * null or empty values.
 */
package li.yapp.sdk.core.presentation.view

class AuthAccountSender(private val activity: YLMainActivity) {

    /**
     * 認証されたアカウントのメールアドレスを送信します
     */
    suspend operator fun invoke() {
        val email = activity.authenticationManager.getEmail()
        if (!email.isNullOrEmpty()) {
            activity.authRepository.sendEmail(email)
        }
    }
}
