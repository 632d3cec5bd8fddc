/*
 * Supplies the standard coroutine dispatchers under qualifier annotations, plus an
 * application-wide scope.
 */
package li.yapp.sdk.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope

class CoroutineModule {

    @MainDispatcher
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    @DefaultDispatcher
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @IoDispatcher
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @ApplicationCoroutineScope
    fun provideApplicationCoroutineScope(): CoroutineScope {
        // MainScope runs on Dispatchers.Main with a SupervisorJob, so one failing child does not
        // cancel the rest.
        return MainScope()
    }
}
