/*
 * Gets the graph's YLDefaultManager from the module instance, given a Context.
 */
package li.yapp.sdk.di;

import android.content.Context;
import dagger.internal.Preconditions;
import li.yapp.sdk.config.YLDefaultManager;

/**
 * The graph's call of ApplicationModule.provideYLDefaultManager; a module method may not answer null.
 */
public final class ApplicationModule_ProvideYLDefaultManagerFactory {
  private ApplicationModule_ProvideYLDefaultManagerFactory() {}

  /**
   * A null answer throws NullPointerException here, so no dependant gets a null.
   */
  public static YLDefaultManager provideYLDefaultManager(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideYLDefaultManager(context));
  }
}
