/*
 * Shows a title, a message and up to two buttons in a custom-styled dialog. newInstance stores the
 * texts in the arguments, and onCreateDialog reads them back. It hides an empty title or button,
 * caps the scroll area at 35% of the display height and wires both buttons to handlers that
 * dismiss first and then call the optional listener. The listeners are plain fields and are not
 * kept in the arguments, so a re-created dialog has none until the caller sets them again.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.customview.YLMaxHeightScrollView
import li.yapp.sdk.model.gson.YLNotice

internal class YLMessageDialog : DialogFragment() {

    companion object {

        val TAG = YLMessageDialog::class.java.simpleName

        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_MESSAGE = "ARGS_MESSAGE"
        private const val ARGS_POSITIVE_TEXT = "ARGS_POSITIVE_TEXT"
        private const val ARGS_NEGATIVE_TEXT = "ARGS_NEGATIVE_TEXT"

        /**
         * Creates the dialog with the given texts.
         *
         * @param title      null または空文字を渡すとタイトルは非表示になります。
         * @param message    必須
         * @param positiveButtonText 必須
         * @param negativeButtonText optional
         */
        fun newInstance(
            title: String? = null,
            message: String,
            positiveButtonText: String,
            negativeButtonText: String? = "",
        ): YLMessageDialog {
            // A null title is not stored, so it reads back as empty and the title is hidden. The
            // negative text defaults to empty, which hides that button.
            return YLMessageDialog().apply {
                arguments = Bundle().apply {
                    title?.let { putString(ARGS_TITLE, it) }
                    putString(ARGS_MESSAGE, message)
                    putString(ARGS_POSITIVE_TEXT, positiveButtonText)
                    putString(ARGS_NEGATIVE_TEXT, negativeButtonText)
                }
            }
        }

        /**
         * Returns null when both the title and the summary are null or empty. Otherwise no
         * negative text is stored, so only the positive button is shown.
         */
        fun newInstance(notice: YLNotice, positiveButtonText: String): YLMessageDialog? {
            return notice.takeIf {
                !it.title.isNullOrEmpty() || !it.summary.isNullOrEmpty()
            }?.let {
                YLMessageDialog().apply {
                    arguments = Bundle().apply {
                        putString(ARGS_TITLE, it.title)
                        putString(ARGS_MESSAGE, it.summary)
                        putString(ARGS_POSITIVE_TEXT, positiveButtonText)
                    }
                }
            }
        }

    }

    /**
     * These listeners are read only when a button is clicked, so they can be set before or after
     * the dialog is shown.
     */
    var positiveClickListener: View.OnClickListener? = null
    var negativeClickListener: View.OnClickListener? = null

    /** The positive button's listener in the form of a dialog's button listener. */
    fun setPositiveClickListener(listener: DialogInterface.OnClickListener) {
        // When clicked, the wrapped listener receives this fragment's dialog and BUTTON_POSITIVE
        // as the button id.
        positiveClickListener = View.OnClickListener { listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE) }
    }

    private val positiveButtonHandler = View.OnClickListener {
        // Dismissal is requested before the caller's listener runs.
        dismiss()
        positiveClickListener?.onClick(it)
    }
    private val negativeButtonHandler = View.OnClickListener {
        dismiss()
        negativeClickListener?.onClick(it)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If there is no activity, or below if the window is null, the default dialog is returned
        // without the layout or texts set up.
        val dialog = activity?.let { Dialog(it, R.style.YLDialogTheme) } ?: return super.onCreateDialog(savedInstanceState)

        dialog.window?.let {
            dialog.setCanceledOnTouchOutside(false)
            // The no-title feature is requested before setContentView, as the window requires.
            it.requestFeature(Window.FEATURE_NO_TITLE)
            it.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        } ?: return super.onCreateDialog(savedInstanceState)
        dialog.setContentView(R.layout.dialog_message)

        var title = ""
        var message = ""
        var positiveText = ""
        var negativeText = ""
        arguments?.let {
            // getString with a default turns both missing keys and stored nulls into empty
            // strings, and the visibility checks below rely on that.
            title = it.getString(ARGS_TITLE, "")
            message = it.getString(ARGS_MESSAGE, "")
            positiveText = it.getString(ARGS_POSITIVE_TEXT, "")
            negativeText = it.getString(ARGS_NEGATIVE_TEXT, "")
        }

        val titleView = dialog.findViewById<TextView>(R.id.title)
        val messageView = dialog.findViewById<TextView>(R.id.message)
        val positiveButton = dialog.findViewById<Button>(R.id.positive_button)
        val negativeButton = dialog.findViewById<Button>(R.id.negative_button)
        val scrollView = dialog.findViewById<YLMaxHeightScrollView>(R.id.scroll)
        // 高さ制限を設ける
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getRealMetrics(metrics)
        // For example, a display 2400 pixels tall gives a maximum scroll height of 840 pixels.
        val height = (metrics.heightPixels * 0.35f).toInt()
        scrollView.maxHeight = height

        if (title.isNotEmpty()) {
            titleView.text = title
            titleView.visibility = View.VISIBLE
        } else {
            titleView.visibility = View.GONE
        }

        messageView.text = message

        // Long messages use the default alignment, short ones are centred horizontally.
        if (message.length >= 60) {
            messageView.gravity = Gravity.NO_GRAVITY
        } else {
            messageView.gravity = Gravity.CENTER_HORIZONTAL
        }

        positiveButton.let {
            // An empty text hides the button, but its click handler is still attached.
            it.visibility = if (positiveText.isEmpty()) View.GONE else View.VISIBLE
            it.text = positiveText
            it.setOnClickListener(positiveButtonHandler)
        }
        negativeButton.let {
            it.visibility = if (negativeText.isEmpty()) View.GONE else View.VISIBLE
            it.text = negativeText
            it.setOnClickListener(negativeButtonHandler)
        }
        return dialog
    }

}
