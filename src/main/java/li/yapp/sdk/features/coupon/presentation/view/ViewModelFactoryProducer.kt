/*
 * Picks the view-model factory each time it is invoked; reading ownerLazy resolves the owner on
 * the first such read.
 */
package li.yapp.sdk.features.coupon.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Default `factoryProducer` for the view model: the owner's default factory, falling back to
 * the fragment's.
 */
internal class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        ownerLazy.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                // AndroidX fragments and component activities implement this interface, so they
                // take this branch.
                owner.defaultViewModelProviderFactory
            } else {
                // Other owners get the captured fragment's default factory.
                fragment.defaultViewModelProviderFactory
            }
        }
}
