package li.yapp.sdk.features.coupon.presentation.view

import androidx.fragment.app.Fragment

/**
 * Default `ownerProducer` for the view model: returns the captured fragment itself.
 */
internal class FragmentOwnerProducer(
    private val fragment: Fragment
) : () -> Fragment {
    /**
     * Returns the same fragment on every call, so the store owner is that fragment itself.
     */
    override fun invoke(): Fragment = fragment
}
