/*
 * Forwards each call to the wrapped producer, so the owner is resolved only when invoked, not at
 * construction.
 */
package li.yapp.sdk.features.point1.presentation.view

import androidx.lifecycle.ViewModelStoreOwner

// Synthetic class for by viewModels()
internal class YLMypageTwoViewFragmentSpecialViewModels2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
