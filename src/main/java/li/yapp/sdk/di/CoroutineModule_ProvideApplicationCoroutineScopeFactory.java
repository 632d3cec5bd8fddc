/*
 * Gets the application-wide CoroutineScope from the module instance, which needs no arguments.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

/**
 * The graph's call of CoroutineModule.provideApplicationCoroutineScope; a module method may not answer null.
 */
public final class CoroutineModule_ProvideApplicationCoroutineScopeFactory {
  private CoroutineModule_ProvideApplicationCoroutineScopeFactory() {}

  /**
   * A null answer throws NullPointerException here, so no dependant gets a null.
   */
  public static CoroutineScope provideApplicationCoroutineScope(CoroutineModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationCoroutineScope());
  }
}
