/*
 * Shows a message dialog through the fragment's child fragment manager once a permission request
 * finishes, always titled with the notification string.
 */
package li.yapp.sdk.features.webview.presentation.view

import androidx.fragment.app.FragmentActivity

import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.view.dialog.PermissionDialogManager

class PermissionResultHandler(
    private val activity: FragmentActivity,
    private val fragment: YLCustomDetailFragment
) : Function1<PermissionManager.PermissionRequestResult, Unit> {
    override fun invoke(result: PermissionManager.PermissionRequestResult) {
        // When every requested permission was granted, the message prompts the user to restart the
        // upload.
        if (result.allGranted) {
            PermissionDialogManager.showMessageDialog(
                activity,
                fragment.childFragmentManager,
                fragment.getString(R.string.notification),
                fragment.getString(R.string.prompt_to_restart_upload),
                null
            )
        } else {
            // Any denial, even one of several permissions, shows the message that storage
            // permission was not found instead.
            PermissionDialogManager.showMessageDialog(
                activity,
                fragment.childFragmentManager,
                fragment.getString(R.string.notification),
                fragment.getString(R.string.not_found_storage_permission),
                null
            )
        }
    }
}
