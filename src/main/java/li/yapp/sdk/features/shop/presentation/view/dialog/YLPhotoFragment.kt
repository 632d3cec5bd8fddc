/*
 * Shows one photo as a pager page. getInstance stores the url in the arguments, and onCreateView
 * loads that url as a bitmap through Glide into the photo view, with PhotoRequestListener watching
 * the load. Any tap on the page goes to callBack.
 */
package li.yapp.sdk.features.shop.presentation.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import li.yapp.sdk.databinding.PagerPhotoBinding

/**
 * One page of the photo pager: the photo at its url, fitted by [PhotoRequestListener]; a tap on it
 * goes to [callBack].
 */
class YLPhotoFragment : Fragment() {

    interface CallBack {
        fun onClick()
    }

    companion object {
        private const val ARGS_URL = "ARGS_URL"

        /**
         * The url is kept in the arguments bundle rather than a field, so it is still there when
         * the system recreates the fragment.
         */
        fun getInstance(url: String): YLPhotoFragment = YLPhotoFragment().apply {
            arguments = Bundle().apply { putString(ARGS_URL, url) }
        }
    }

    var callBack: CallBack? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PagerPhotoBinding.inflate(inflater, container, false)
        binding.root.setOnClickListener { callBack?.onClick() }
        Glide.with(this).asBitmap().load(arguments?.getString(ARGS_URL))
            .listener(PhotoRequestListener(requireContext(), binding))
            .into(binding.photo)
        return binding.root
    }
}
