/*
 * Shows one link inside a bottom sheet and reports the user's next destination under a single
 * request key. The link given to newInstance is read back in onViewCreated. Web links get a web
 * view child, which reports through a child fragment result. Other links get a root fragment built
 * from a fake entry, and that fragment calls onRedirect directly. Both paths end in onRedirect,
 * which posts the href and type and then dismisses. Cancelling posts a null URL instead, so the
 * listener can tell that the sheet closed without a target.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.DialogFragmentBaseBottomSheetBinding
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLLink

class YLFragmentBaseBottomSheetDialog : BottomSheetDialogFragment(), YLRootFragment.OnRedirectListener {

    companion object {

        const val EX_TRANSITION_URL = "EX_TRANSITION_URL"
        const val EX_TRANSITION_TYPE = "EX_TRANSITION_TYPE"

        const val REQUEST_KEY_REDIRECT_TRANSITION = "REQUEST_KEY_REDIRECT_TRANSITION"

        /**
         * The link is kept only in the arguments so it survives re-creation, and onViewCreated
         * reads it back under the same key.
         */
        fun newInstance(link: String): YLFragmentBaseBottomSheetDialog {



            return YLFragmentBaseBottomSheetDialog().apply {
                val arg = Bundle().apply {
                    putString("ARGS_LINK", link)
                }
                arguments = arg
            }
        }

    }

    private lateinit var binding: DialogFragmentBaseBottomSheetBinding

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    /**
     * Cancelling sends a null URL and no type, so the parent's listener still receives a result
     * when no link was chosen.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setFragmentResult(
            REQUEST_KEY_REDIRECT_TRANSITION,
            bundleOf(EX_TRANSITION_URL to null)
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogShowListener(this))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = DialogFragmentBaseBottomSheetBinding.inflate(inflater, container, false)
        binding = view
        return view.root
    }

    /**
     * Sends the link's href and type as the fragment result and then closes the sheet; it returns
     * true in every case.
     */
    override fun onRedirect(link: YLLink): Boolean {
        setFragmentResult(
            REQUEST_KEY_REDIRECT_TRANSITION,
            bundleOf(
                EX_TRANSITION_URL to link.href,
                EX_TRANSITION_TYPE to link.type
            )
        )
        dismiss()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a stored link no child is added and the sheet stays empty.
        val link = arguments?.getString("ARGS_LINK") ?: return

        val childFragment = if (YLAPIUtil.isWebViewLink(requireContext(), link)) {
            // The knob bar is hidden for web content and shown for any other content.
            binding.knobBar.isGone = true
            val requestKey = "bottom_sheet_request_key"
            // This listener is bound to the view lifecycle, so it is registered again on every
            // view creation, including after a restore. The URL may be null, and a missing type
            // becomes an empty string.
            childFragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner, { _, bundle ->
                val transitionLink = bundle.getString(TabWebViewFragment.KEY_TRANSITION_URL)
                val type = bundle.getString(TabWebViewFragment.KEY_TRANSITION_TYPE, "")
                onRedirect(YLLink.Builder().setHref(transitionLink).setType(type).build())
            })

            // The web view child reports redirects under requestKey rather than through a redirect
            // listener.
            TabWebViewFragment.newInstance(url = link, enableBack = false, enableTabOff = false, redirectKey = requestKey)
        } else {
            binding.knobBar.isVisible = true
            YLRootFragment().apply {
                arguments = bundleOf(
                    "entry" to YLGsonUtil.gson().toJson(YLCommonEntry.makeFakeEntry(link))
                )
                setOnRedirectListener(this@YLFragmentBaseBottomSheetDialog)
            }
        }

        // The child is added only on the first view creation; a restored child gets the listener again.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.content, childFragment)
                .commit()
        } else {
            (childFragmentManager.findFragmentById(R.id.content) as? YLRootFragment)
                ?.setOnRedirectListener(this)
        }
    }

}
