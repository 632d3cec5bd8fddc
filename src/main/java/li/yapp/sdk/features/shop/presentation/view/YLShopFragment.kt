/*
 * Hosts the shop locator. It builds a container and a list button in code, puts YLShopMapFragment
 * into the container once, and asks its view model to load the tab's feed on every view creation.
 * Both child fragments read this same view model through this fragment, so the list button and
 * onShopClick only move fragments and the pager page. Load errors observed from the view model
 * show the reload snackbar.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel

/**
 * The shop locator tab: the shops of the tab's feed, shown by [YLShopMapFragment] on a map and as
 * cards; its list button lays their list ([YLShopListFragment]) over the map.
 */
@AndroidEntryPoint
class YLShopFragment : Hilt_YLShopFragment(), YLShopListFragment.CallBack {
    internal val viewModel: YLShopViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply {
            addView(FrameLayout(context).apply { id = R.id.shop_container })
            addView(
                Button(context).apply {
                    setText(R.string.shop_list)
                    setOnClickListener { showShopList() }
                },
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END),
            )
        }

    /** Lays the list of the shops over the map; a second tap takes it away. */
    private fun showShopList() {
        // When the list is present it is on the back stack, so popping closes it, just as the back
        // key would.
        if (childFragmentManager.findFragmentByTag(YLShopListFragment.TAG) != null) return run { childFragmentManager.popBackStack() }
        childFragmentManager.beginTransaction()
            .add(R.id.shop_container, YLShopListFragment(), YLShopListFragment.TAG)
            .addToBackStack(null)
            .commit()
    }

    /** A shop of the list was tapped: the list goes, and the map's cards turn to the shop. */
    override fun onShopClick(position: Int) {
        // The pop must be immediate because findFragmentById returns the fragment added last to
        // the container, which would otherwise still be the list.
        childFragmentManager.popBackStackImmediate()
        (childFragmentManager.findFragmentById(R.id.shop_container) as? YLShopMapFragment)?.binding?.shopList?.currentItem = position
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the fragment manager restores the map fragment itself, so a new one is
        // added only into an empty container.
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
