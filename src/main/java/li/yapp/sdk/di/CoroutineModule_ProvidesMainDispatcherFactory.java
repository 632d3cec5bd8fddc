/*
 * Gets the main-thread CoroutineDispatcher from the module instance, which needs no arguments.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The graph's call of CoroutineModule.providesMainDispatcher; a module method may not answer null.
 */
public final class CoroutineModule_ProvidesMainDispatcherFactory {
  private CoroutineModule_ProvidesMainDispatcherFactory() {}

  /**
   * A null answer throws NullPointerException here, so no dependant gets a null.
   */
  public static CoroutineDispatcher providesMainDispatcher(CoroutineModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesMainDispatcher());
  }
}
