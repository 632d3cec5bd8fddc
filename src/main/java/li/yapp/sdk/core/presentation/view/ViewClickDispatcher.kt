package li.yapp.sdk.core.presentation.view

import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment
import li.yapp.sdk.features.ecconnect.presentation.view.dialog.YLEcConnectImagePagerDialog
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment

/**
 * Click listener shared by several screens; [kind] selects the action run on [target].
 *
 * 0: [YLRootFragment], 1: the activity of [YLBarcodeReaderFragment], 2: [YLEcConnectImagePagerDialog],
 * anything else: [YLVideoFragment].
 */
internal class ViewClickDispatcher(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {

    /**
     * A target of the wrong type for its kind throws ClassCastException; any kind above 2 or below
     * 0 falls to the video branch.
     */
    override fun onClick(v: View) {
        when (kind) {
            // The button's tag must hold an integer string; a missing tag or a non-numeric one
            // throws.
            0 -> (target as YLRootFragment).onClickEditButton((v as Button).tag.toString().toInt(), false)
            // Finishes the whole activity, not only the fragment.
            1 -> (target as FragmentActivity).finish()
            2 -> (target as YLEcConnectImagePagerDialog).dismiss()
            else -> (target as YLVideoFragment).onCompleteVideo(null)
        }
    }
}
