/*
 * Static entry point that asks a HealthCareModule for the data source.
 */
package li.yapp.sdk.features.healthcare.di;

import android.content.Context;

import dagger.internal.Preconditions;

import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource;

public final class HealthCareModule_ProvideHealthCareDataSourceFactory {
  /**
   * Private, because the class only holds a static method.
   */
  private HealthCareModule_ProvideHealthCareDataSourceFactory() {
  }

  /**
   * Asks the module for a data source; the module must not return null.
   */
  public static HealthCareDataSource provideHealthCareDataSource(HealthCareModule instance,
      Context context) {
    // A null result throws here instead of reaching whatever consumes the source.
    return Preconditions.checkNotNullFromProvides(instance.provideHealthCareDataSource(context));
  }
}
