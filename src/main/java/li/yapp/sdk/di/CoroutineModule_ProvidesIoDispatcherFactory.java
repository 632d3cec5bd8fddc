/*
 * Gets the I/O CoroutineDispatcher from the module instance, which needs no arguments.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The graph's call of CoroutineModule.providesIoDispatcher; a module method may not answer null.
 */
public final class CoroutineModule_ProvidesIoDispatcherFactory {
  private CoroutineModule_ProvidesIoDispatcherFactory() {}

  /**
   * A null answer throws NullPointerException here.
   */
  public static CoroutineDispatcher providesIoDispatcher(CoroutineModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesIoDispatcher());
  }
}
