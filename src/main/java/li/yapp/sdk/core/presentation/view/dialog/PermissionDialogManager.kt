/*
 * Shows a one-button message dialog whose button reads the platform's OK text and runs the
 * optional listener after the dialog is dismissed.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager

object PermissionDialogManager {

    fun showMessageDialog(
        context: Context,
        fragmentManager: FragmentManager,
        title: String?,
        message: String,
        listener: View.OnClickListener? = null,
    ) {
        val dialog = YLMessageDialog.newInstance(title, message, context.getString(android.R.string.ok))
        dialog.positiveClickListener = listener
        // Every dialog shown through this method uses this same fragment tag.
        dialog.show(fragmentManager, "DIALOG_TAG_PERMISSION")
    }

}
