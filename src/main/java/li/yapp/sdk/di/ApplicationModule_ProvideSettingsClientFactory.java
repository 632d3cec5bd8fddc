/*
 * Gets the graph's location SettingsClient from the module instance, given a Context.
 */
package li.yapp.sdk.di;

import android.content.Context;
import com.google.android.gms.location.SettingsClient;
import dagger.internal.Preconditions;

/**
 * The graph's call of ApplicationModule.provideSettingsClient; a module method may not answer null.
 */
public final class ApplicationModule_ProvideSettingsClientFactory {
  private ApplicationModule_ProvideSettingsClientFactory() {}

  /**
   * A null answer throws NullPointerException here, so no dependant gets a null.
   */
  public static SettingsClient provideSettingsClient(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsClient(context));
  }
}
