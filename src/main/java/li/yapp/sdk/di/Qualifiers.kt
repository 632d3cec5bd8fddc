/*
 * Defines qualifier annotations that tell apart bindings of the same type in the graph, such as
 * its three dispatchers.
 */
package li.yapp.sdk.di

import javax.inject.Qualifier

/** The scope that lives as long as the application. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationCoroutineScope

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
