/*
 * Forwards each call to the wrapped producer and returns whatever owner it yields.
 */
package li.yapp.sdk.features.webview.presentation.view

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
