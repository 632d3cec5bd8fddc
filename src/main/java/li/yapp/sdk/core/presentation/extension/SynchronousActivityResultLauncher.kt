/*
 * Wraps an ActivityResultLauncher, forwarding launch, unregister and contract to it. It adds a
 * suspending launch that waits for the next value of a result flow.
 */
package li.yapp.sdk.core.presentation.extension

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class SynchronousActivityResultLauncher<I, O> internal constructor(
    private val base: ActivityResultLauncher<I>,
    private val activityResultFlow: Flow<O>
) : ActivityResultLauncher<I>() {

    override val contract: ActivityResultContract<I, *> get() = base.contract

    override fun launch(input: I, options: ActivityOptionsCompat?) {
        base.launch(input, options)
    }

    override fun unregister() {
        base.unregister()
    }

    /**
     * Subscribes to the flow only after launch returns, then suspends until the first value
     * arrives and returns that value as the result.
     */
    suspend fun launchSync(input: I) = run {
        launch(input)
        activityResultFlow.first()
    }
}
