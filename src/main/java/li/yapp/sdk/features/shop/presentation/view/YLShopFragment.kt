package li.yapp.sdk.features.shop.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel

/**
 * The shop locator tab: the shops of the tab's feed, shown by [YLShopMapFragment] on a map and as
 * cards.
 */
@AndroidEntryPoint
class YLShopFragment : Hilt_YLShopFragment() {
    internal val viewModel: YLShopViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = R.id.shop_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.shop_container) == null) {
            childFragmentManager.beginTransaction().replace(R.id.shop_container, YLShopMapFragment()).commit()
        }
        viewModel.loadError.observe(viewLifecycleOwner) { if (it != null) showReloadDataErrorSnackbar() }
        reloadData()
    }

    override fun reloadData() {
        viewModel.reloadData(tabbarLink.href)
    }
}
