/*
 * Shows the coupons of the tab's link and keeps that list current. Each reloadData asks the
 * ViewModel to load tabbarLink.href, and the result arrives through the coupons StateFlow. The
 * view collects that flow into the adapter and the empty message. Used-coupon and saved-favourite
 * events are collected from onCreate and each triggers a reload. A tapped row redirects to a
 * detail link on the same href with TYPE_DETAIL.
 */
package li.yapp.sdk.features.coupon.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.FragmentCouponBinding
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.event.YLCouponUsedEvent
import li.yapp.sdk.features.coupon.presentation.view.adapter.CouponAdapter
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.YLLink

/**
 * The coupon list of the link [tabbarLink]; a tapped coupon opens its detail on the same tab.
 */
@AndroidEntryPoint
class YLCouponFragment : Hilt_YLCouponFragment() {
    companion object {
        /** The type of a coupon detail's link. */
        const val TYPE_DETAIL = "application/vnd.app.coupon.detail+json"
    }

    private val owner: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProducer(FragmentOwnerProducer(this)))

    internal val viewModel: YLCouponViewModel by ViewModelLazy(
        YLCouponViewModel::class,
        OwnerViewModelStoreProducer(owner),
        ViewModelFactoryProducer(this, owner),
        CreationExtrasProducer(null, owner),
    )

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if read outside that span.
     */
    private var _binding: FragmentCouponBinding? = null
    internal val binding: FragmentCouponBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collected for the fragment's whole life, so a use on the detail above it still counts.
        lifecycleScope.launch { viewModel.usedCoupons.collect(CouponUsedCollector(this@YLCouponFragment)) }
        // reloadData touches only the ViewModel, so these reloads work without a view; the new
        // list reaches the next view through the coupons StateFlow.
        lifecycleScope.launch { EventSingleton.savedFavorites.events.collect(FavoriteSaveDoneCollector(this@YLCouponFragment)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCouponBinding.inflate(inflater, container, false)
        _binding = binding
        // Needs an attached context, which onCreateView always has.
        binding.couponList.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The coupon travels as Gson JSON under ARGS_COUPON, which YLCouponDetailFragment decodes
        // into its ViewModel.
        val adapter = CouponAdapter { coupon ->
            YLRedirectConfig.from(this)
                .fakeEntry(YLLink().apply { href = tabbarLink.href; type = TYPE_DETAIL; title = coupon.title })
                .putBundle(YLCouponDetailFragment.ARGS_COUPON, YLGsonUtil.gson().toJson(coupon))
                .redirect()
        }
        binding.couponList.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch { EmptyMessageColorLambda(this@YLCouponFragment)() }
        viewLifecycleOwner.lifecycleScope.launch {
            // A null value means no answer yet and is skipped; a failure leaves the adapter's
            // previous list in place and shows a reload snackbar.
            viewModel.coupons.collect { result ->
                result?.onSuccess {
                    adapter.submitList(it)
                    binding.emptyMessage.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                }?.onFailure { showReloadDataErrorSnackbar() }
            }
        }
        // Runs for every new view, so returning from the back stack loads the list again.
        reloadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view tree is not held; binding throws until the next
        // onCreateView.
        _binding = null
    }

    override fun reloadData() {
        viewModel.reloadData(tabbarLink.href)
    }

    /** A coupon was used: the list loads again to show it used. */
    fun onCouponUsed(event: YLCouponUsedEvent) {
        reloadData()
    }

    /** A favourite was added or removed: the list loads again to show it. */
    fun onFavoriteSaveDone() {
        reloadData()
    }
}
