/*
 * Wraps the detail view model's fetch as a block for launch, which passes in its coroutine scope.
 */
package li.yapp.sdk.features.ecconnect.presentation.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The detail's load, started in [viewModel]'s scope (by its reload click, too): the product it
 * was last asked for, fetched again.
 */
internal class EcConnectDetailJob(
    private val viewModel: YLEcConnectDetailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetch()
    }
}
