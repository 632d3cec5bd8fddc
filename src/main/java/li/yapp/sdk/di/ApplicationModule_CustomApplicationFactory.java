/*
 * Gets the graph's BaseApplication from the given module instance, passing it the Application.
 */
package li.yapp.sdk.di;

import android.app.Application;
import dagger.internal.Preconditions;
import li.yapp.sdk.BaseApplication;

/**
 * The graph's call of ApplicationModule.customApplication; a module method may not answer null.
 */
public final class ApplicationModule_CustomApplicationFactory {
  private ApplicationModule_CustomApplicationFactory() {}

  /**
   * A null answer throws NullPointerException here, so no dependant gets a null.
   */
  public static BaseApplication customApplication(ApplicationModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.customApplication(application));
  }
}
