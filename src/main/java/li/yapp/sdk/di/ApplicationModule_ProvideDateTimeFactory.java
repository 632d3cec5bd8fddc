/*
 * Gets the graph's DateTime from the module instance, which needs no arguments.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;
import li.yapp.sdk.core.domain.entity.DateTime;

/**
 * The graph's call of ApplicationModule.provideDateTime; a module method may not answer null.
 */
public final class ApplicationModule_ProvideDateTimeFactory {
  private ApplicationModule_ProvideDateTimeFactory() {}

  /**
   * A null answer throws NullPointerException here.
   */
  public static DateTime provideDateTime(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDateTime());
  }
}
