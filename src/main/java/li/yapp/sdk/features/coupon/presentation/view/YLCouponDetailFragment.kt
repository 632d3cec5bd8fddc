/*
 * Reads its coupon from the JSON argument into the ViewModel, which owns it from then on. The view
 * only renders the ViewModel's coupon StateFlow and sends button taps back as useCoupon and
 * toggleFavorite calls. Both collectors run in the view lifecycle scope, so they stop with the
 * view and start again on the next view.
 */
package li.yapp.sdk.features.coupon.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.CouponDetailTracking
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.coupon.domain.YLCoupon
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel

/**
 * A coupon's detail, the coupon in the argument [ARGS_COUPON]: its title, summary and the button
 * that uses it, and the one that adds it to the favourites or removes it. A refused use shows its
 * error as a toast. Its screen view is tracked (CouponDetailTracking) under the coupon's title and id.
 */
@AndroidEntryPoint
class YLCouponDetailFragment : Hilt_YLCouponDetailFragment() {
    companion object {
        const val ARGS_COUPON = "coupon"
    }

    /**
     * Resolved once, without locking, and shared by the store, factory and extras producers below,
     * so all three use the same owner.
     */
    private val owner: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProducer(FragmentOwnerProducer(this)))

    /**
     * Created on first access from owner's store, so it and its coupon live as long as that store,
     * not as long as this view.
     */
    private val viewModel: YLCouponDetailViewModel by ViewModelLazy(
        YLCouponDetailViewModel::class,
        OwnerViewModelStoreProducer(owner),
        ViewModelFactoryProducer(this, owner),
        CreationExtrasProducer(null, owner),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_coupon_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setCoupon keeps a coupon that is already set, so after recreation the argument's
        // original JSON does not overwrite a used or toggled state; without the argument nothing
        // is set and nothing is drawn.
        arguments?.getString(ARGS_COUPON)?.let { viewModel.setCoupon(YLGsonUtil.gson().fromJson(it, YLCoupon::class.java)) }
        // Tracked only on a fresh start, not when restored from saved state, and skipped if no
        // coupon was set.
        if (savedInstanceState == null) viewModel.coupon.value?.let { CouponDetailTracking(it.title, it.id, requireActivity()).track() }
        val title = view.findViewById<TextView>(R.id.title)
        val detail = view.findViewById<TextView>(R.id.detail)
        val use = view.findViewById<Button>(R.id.coupon_use)
        // Taps only call the ViewModel; their outcome comes back through the coupon flow collected
        // below.
        use.setOnClickListener { viewModel.useCoupon() }
        val favorite = view.findViewById<Button>(R.id.coupon_favorite)
        favorite.setOnClickListener { viewModel.toggleFavorite() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.coupon.collect { coupon ->
                coupon ?: return@collect
                title.text = coupon.title
                detail.text = coupon.summary
                use.text = getString(if (coupon.used) R.string.coupon_used else R.string.coupon_use)
                // A used coupon disables the button, and useCoupon itself also returns early for a
                // used coupon.
                use.isEnabled = !coupon.used
                favorite.text = getString(if (coupon.favorite) R.string.coupon_favorite_remove else R.string.coupon_favorite_add)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // errors has no replay, so a message emitted while no view collects is not shown
            // later.
            viewModel.errors.collect { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
    }
}
