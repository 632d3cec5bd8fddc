package li.yapp.sdk.features.ecconnect.presentation.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.analytics.TrackEcDetailScreenAction
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Completable
import li.yapp.sdk.R
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.DetailViewAppearance
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectDetailViewModel

/**
 * A product of the shop: its name and price; Description opens its description as a sheet above.
 */
@AndroidEntryPoint
class YLEcConnectDetailFragment : Hilt_YLEcConnectDetailFragment() {

    private val viewModel: YLEcConnectDetailViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val context = requireContext()
        val title = TextView(context).apply { textSize = 18f }
        val price = TextView(context)
        val description = Button(context).apply { setText(R.string.ec_connect_description); isEnabled = false }
        viewModel.detail.observe(viewLifecycleOwner) { result ->
            result.onSuccess { detail ->
                title.text = detail.name
                Completable.create(TrackEcDetailScreenAction(requireActivity(), detail.name, detail.screenNameId, detail.id)).subscribe()
                price.text = detail.price
                description.isEnabled = true
                description.setOnClickListener {
                    parentFragmentManager.beginTransaction()
                        .add(id, YLEcConnectDescriptionFragment.newInstance(detail.name, detail.description, object : YLEcConnectDescriptionFragment.Callback {
                            override fun closeDescription() = Unit
                        }))
                        .addToBackStack(null)
                        .commit()
                }
            }.onFailure { showReloadDataErrorSnackbar() }
        }
        if (savedInstanceState == null) {
            viewModel.load(args.getString(ARG_BASE_URL).orEmpty(), args.getString(ARG_TAB_ID).orEmpty(), args.getString(ARG_PRODUCT_ID).orEmpty())
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            setBackgroundColor(getColor(args.getString(ARG_BACKGROUND).orEmpty(), Color.WHITE))
            isClickable = true
            addView(title)
            addView(price)
            addView(description)
        }
    }

    companion object {
        private const val ARG_BASE_URL = "ARG_BASE_URL"
        private const val ARG_TAB_ID = "ARG_TAB_ID"
        private const val ARG_PRODUCT_ID = "ARG_PRODUCT_ID"
        private const val ARG_BACKGROUND = "ARG_BACKGROUND"

        fun newInstance(contentBaseUrl: String, tabBarId: String, productId: String, appearance: DetailViewAppearance) =
            YLEcConnectDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_BASE_URL, contentBaseUrl)
                    putString(ARG_TAB_ID, tabBarId)
                    putString(ARG_PRODUCT_ID, productId)
                    putString(ARG_BACKGROUND, appearance.backgroundColor)
                }
            }
    }
}
