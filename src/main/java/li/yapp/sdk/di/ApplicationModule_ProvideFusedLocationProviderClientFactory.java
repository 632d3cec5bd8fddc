/*
 * Gets the graph's FusedLocationProviderClient for location requests from the module instance,
 * given a Context.
 */
package li.yapp.sdk.di;

import android.content.Context;
import com.google.android.gms.location.FusedLocationProviderClient;
import dagger.internal.Preconditions;

/**
 * The graph's call of ApplicationModule.provideFusedLocationProviderClient; a module method may not answer null.
 */
public final class ApplicationModule_ProvideFusedLocationProviderClientFactory {
  private ApplicationModule_ProvideFusedLocationProviderClientFactory() {}

  /**
   * A null answer throws NullPointerException here, so no dependant gets a null.
   */
  public static FusedLocationProviderClient provideFusedLocationProviderClient(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFusedLocationProviderClient(context));
  }
}
