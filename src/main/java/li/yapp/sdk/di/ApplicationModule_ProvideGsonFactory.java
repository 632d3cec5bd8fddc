/*
 * Gets the graph's single Gson from the module instance.
 */
package li.yapp.sdk.di;

import com.google.gson.Gson;
import dagger.internal.Preconditions;

/**
 * The graph's call of ApplicationModule.provideGson; a module method may not answer null.
 */
public final class ApplicationModule_ProvideGsonFactory {
  private ApplicationModule_ProvideGsonFactory() {}

  /**
   * A null answer throws NullPointerException here.
   */
  public static Gson provideGson(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
