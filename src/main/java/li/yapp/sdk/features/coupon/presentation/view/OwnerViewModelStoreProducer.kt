package li.yapp.sdk.features.coupon.presentation.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Default `storeProducer` for the view model: the store of the lazily resolved owner.
 */
internal class OwnerViewModelStoreProducer(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Reading the lazy resolves the owner the first time, and later calls reuse that same owner.
     */
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
