/*
 * A full-screen dialog that pages through image urls. newInstance stores the urls and the start
 * index in the arguments. onCreateView reads them back, gives the image pager adapter a Glide
 * loader bound to this dialog, and jumps to the start page.
 */
package li.yapp.sdk.features.ecconnect.presentation.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import li.yapp.sdk.core.presentation.view.dialog.FullScreenDialog
import li.yapp.sdk.databinding.DialogImagePagerBinding
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectImagePagerAdapter

/** The product detail's images full screen, from the image that was tapped; Close dismisses it. */
internal class YLEcConnectImagePagerDialog : FullScreenDialog() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogImagePagerBinding.inflate(inflater, container, false)
        // Missing urls give an empty pager.
        val urls = requireArguments().getStringArrayList(ARGS_URLS).orEmpty()
        binding.photoPager.adapter = YLEcConnectImagePagerAdapter(urls) { image, url -> Glide.with(this).load(url).into(image) }
        // A missing index reads as 0.
        binding.photoPager.currentItem = requireArguments().getInt(ARGS_INDEX)
        binding.close.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        private const val ARGS_URLS = "ARGS_URLS"
        private const val ARGS_INDEX = "ARGS_INDEX"

        fun newInstance(urls: List<String>, index: Int) = YLEcConnectImagePagerDialog().apply {
            arguments = Bundle().apply {
                // Copied into an ArrayList because putStringArrayList accepts only an ArrayList.
                putStringArrayList(ARGS_URLS, ArrayList(urls))
                putInt(ARGS_INDEX, index)
            }
        }
    }
}
