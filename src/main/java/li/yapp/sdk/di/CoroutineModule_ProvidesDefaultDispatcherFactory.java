/*
 * Gets the default CoroutineDispatcher from the module instance, which needs no arguments.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The graph's call of CoroutineModule.providesDefaultDispatcher; a module method may not answer null.
 */
public final class CoroutineModule_ProvidesDefaultDispatcherFactory {
  private CoroutineModule_ProvidesDefaultDispatcherFactory() {}

  /**
   * A null answer throws NullPointerException here, so no dependant gets a null.
   */
  public static CoroutineDispatcher providesDefaultDispatcher(CoroutineModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDefaultDispatcher());
  }
}
