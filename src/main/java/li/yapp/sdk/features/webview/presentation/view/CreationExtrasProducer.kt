/*
 * Supplies creation extras for a view model lookup, preferring the explicit producer, then the
 * owner's default extras, then an empty set.
 */
package li.yapp.sdk.features.webview.presentation.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The owner is only resolved when there is no producer or it returns null; an owner
        // without defaults yields Empty.
        return extrasProducer?.invoke()
            ?: (
                owner.value as? HasDefaultViewModelProviderFactory
                )?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
