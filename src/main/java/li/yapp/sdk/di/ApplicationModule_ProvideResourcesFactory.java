/*
 * Gets the graph's Resources from the module instance, given a Context.
 */
package li.yapp.sdk.di;

import android.content.Context;
import android.content.res.Resources;
import dagger.internal.Preconditions;

/**
 * The graph's call of ApplicationModule.provideResources; a module method may not answer null.
 */
public final class ApplicationModule_ProvideResourcesFactory {
  private ApplicationModule_ProvideResourcesFactory() {}

  /**
   * A null answer throws NullPointerException here, so no dependant gets a null.
   */
  public static Resources provideResources(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideResources(context));
  }
}
