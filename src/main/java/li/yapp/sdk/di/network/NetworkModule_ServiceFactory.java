/*
 * Gets the graph's YLService from the network module instance, given the Application.
 */
package li.yapp.sdk.di.network;

import android.app.Application;
import dagger.internal.Preconditions;
import li.yapp.sdk.model.api.YLService;

/**
 * The graph's call of NetworkModule.service; a module method may not answer null.
 */
public final class NetworkModule_ServiceFactory {
  private NetworkModule_ServiceFactory() {}

  /**
   * A null answer throws NullPointerException here.
   */
  public static YLService service(NetworkModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.service(application));
  }
}
