/*
 * Gets the graph's YLAnalyticsService from the module instance, given the Application.
 */
package li.yapp.sdk.di;

import android.app.Application;
import dagger.internal.Preconditions;
import li.yapp.sdk.model.api.YLAnalyticsService;

/**
 * The graph's call of ApplicationModule.provideYLAnalyticsService; a module method may not answer null.
 */
public final class ApplicationModule_ProvideYLAnalyticsServiceFactory {
  private ApplicationModule_ProvideYLAnalyticsServiceFactory() {}

  /**
   * A null answer throws NullPointerException here, so no dependant gets a null.
   */
  public static YLAnalyticsService provideYLAnalyticsService(ApplicationModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideYLAnalyticsService(application));
  }
}
