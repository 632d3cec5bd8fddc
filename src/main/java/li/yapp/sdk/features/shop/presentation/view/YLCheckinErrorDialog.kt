/*
 * Shows the check-in failure message with a single OK button, whose press is handled in onStart
 * rather than by the builder.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import li.yapp.sdk.R

/**
 * Tells that a check-in failed. Its button runs [clickListener], if set, and closes it.
 */
class YLCheckinErrorDialog : DialogFragment() {
    companion object {
        const val TAG = "YLCheckinErrorDialog"
    }

    var clickListener: View.OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.shop_checkin_error_title)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    /**
     * The button exists only once the dialog is shown, so the listener is set here. Replacing it
     * drops the builder's own dismissal, so dismiss() is called explicitly.
     */
    override fun onStart() {
        super.onStart()
        (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener { view ->
            clickListener?.onClick(view)
            dismiss()
        }
    }
}
