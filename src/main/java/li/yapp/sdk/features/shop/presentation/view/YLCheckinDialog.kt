/*
 * Builds the check-in confirmation from the shop id and title set by newInstance. On confirm it
 * sends the id back as a fragment result. Whoever shows the dialog listens for REQUEST_KEY on the
 * same fragment manager.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import li.yapp.sdk.R

/**
 * Asks whether to check in at a shop; its "Check in" gives the shop's id as the fragment result
 * [REQUEST_KEY].
 */
class YLCheckinDialog : DialogFragment() {
    companion object {
        const val TAG = "YLCheckinDialog"
        const val REQUEST_KEY = "YLCheckinDialog.REQUEST_KEY"
        const val RESULT_SHOP_ID = "RESULT_SHOP_ID"
        private const val ARGS_TITLE = "ARGS_TITLE"

        fun newInstance(shopId: String, title: String): YLCheckinDialog = YLCheckinDialog().apply {
            // The id is stored under RESULT_SHOP_ID, the same key the result uses, while the title
            // stays private to the dialog.
            arguments = bundleOf(RESULT_SHOP_ID to shopId, ARGS_TITLE to title)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws when the dialog was not made through newInstance, because it then has no
        // arguments.
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.shop_checkin_confirm, args.getString(ARGS_TITLE)))
            .setPositiveButton(R.string.shop_checkin) { _, _ ->
                setFragmentResult(REQUEST_KEY, bundleOf(RESULT_SHOP_ID to args.getString(RESULT_SHOP_ID)))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
