/*
 * Acts on a logout outcome passed in as a Boolean. On success it restarts the app through the
 * router; on failure it shows an error dialog.
 */
package li.yapp.sdk.config

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.dialog.YLMessageDialog

class LogoutResultHandler(
    private val context: Context,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            YLRouter.restartApp(context)
        } else {
            // The context must be an AppCompatActivity here, because its support fragment manager
            // hosts the dialog; any other context fails the cast.
            YLMessageDialog
                .newInstance(
                    context.getString(R.string.auth_title_logout_error),
                    context.getString(R.string.auth_message_logout_error),
                    context.getString(android.R.string.ok),
                    ""
                )
                .show((context as AppCompatActivity).supportFragmentManager, "")
        }
    }
}
