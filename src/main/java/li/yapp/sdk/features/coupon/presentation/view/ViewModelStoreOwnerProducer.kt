package li.yapp.sdk.features.coupon.presentation.view

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the [ViewModelStoreOwner] by calling the given owner producer.
 */
internal class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * Calls the producer again on every invocation without caching, so caching is left to the
     * caller.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
