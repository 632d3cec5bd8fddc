/*
 * Builds a title-less dialog on a transparent theme that closes when the user touches outside it.
 * Once the view exists, it tints the window's status bar from the injected design settings, if
 * settings are available.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.extension.setStatusBarColor

@AndroidEntryPoint
internal open class FullScreenDialog : Hilt_FullScreenDialog() {

    companion object

    @Inject
    lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase


    override fun getTheme(): Int = R.style.TransparencyDialogTheme

    @Suppress("ClickableViewAccessibility")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), theme)
        dialog.setCanceledOnTouchOutside(true)

        dialog.window?.run {
            // The no-title feature has to be requested before any content is added to the window,
            // which is why it is done at creation time.
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When getOrNull yields null, nothing is changed and the status bar keeps the colour from
        // the dialog theme.
        applicationDesignSettingsUseCase.getOrNull()?.let { settings ->
            dialog?.window?.setStatusBarColor(settings.statusBar.backgroundColor, settings.statusBar.style)
        }
    }

}
