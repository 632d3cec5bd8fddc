/*
 * Returns the view model store of the lazily held owner. The first call makes the Lazy resolve the
 * owner, and later calls reuse it.
 */
package li.yapp.sdk.features.point1.presentation.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Synthetic class for by viewModels()
internal class YLMypageTwoViewFragmentSpecialViewModels3(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
