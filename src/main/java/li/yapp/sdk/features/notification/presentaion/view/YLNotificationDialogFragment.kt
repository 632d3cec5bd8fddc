/*
 * Shows the notification list inside a dialog. It hosts YLNotificationFragment in a child
 * container and passes its own arguments on. It dismisses on the close button or when the view
 * model emits a close event.
 */
package li.yapp.sdk.features.notification.presentaion.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationDialogViewModel
import okhttp3.OkHttpClient

/**
 * The notification history in a dialog, for the entry in its arguments, with a close button.
 */
@AndroidEntryPoint
class YLNotificationDialogFragment : Hilt_YLNotificationDialogFragment() {

    companion object {
        fun newInstance(arguments: Bundle): YLNotificationDialogFragment =
            YLNotificationDialogFragment().also { it.arguments = arguments }
    }

    @Inject
    lateinit var client: OkHttpClient

    val viewModel: YLNotificationDialogViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_notification, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val close = CloseButtonClickAction(this)
        view.findViewById<View>(R.id.close_button).setOnClickListener { close.invoke() }
        // The child is added only on first creation. After recreation the fragment manager
        // restores the child, and adding it again would stack a second list.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.notification_container, YLNotificationFragment().also {
                    it.arguments = arguments ?: Bundle()
                })
                .commitNow()
        }
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed.
        // dismissAllowingStateLoss does not fail if the event arrives after state has been saved.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.closeEvent.collect { dismissAllowingStateLoss() }
        }
    }
}
