/*
 * Picks creation extras in priority order. It uses the explicit producer's result if one was
 * given. Otherwise it uses the owner's default extras when the owner supplies a default factory,
 * and otherwise CreationExtras.Empty.
 */
package li.yapp.sdk.features.point1.presentation.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Synthetic class for by viewModels()
internal class YLMypageTwoViewFragmentSpecialViewModels4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // owner.value is read only when no producer was supplied or the producer is null.
        return extrasProducer?.let { it() }
                ?: owner.let { it.value as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
