/*
 * Gets the graph's WebView CookieManager from the module instance, which needs no arguments.
 */
package li.yapp.sdk.di;

import android.webkit.CookieManager;
import dagger.internal.Preconditions;

/**
 * The graph's call of ApplicationModule.provideCookieManager; a module method may not answer null.
 */
public final class ApplicationModule_ProvideCookieManagerFactory {
  private ApplicationModule_ProvideCookieManagerFactory() {}

  /**
   * A null answer throws NullPointerException here.
   */
  public static CookieManager provideCookieManager(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCookieManager());
  }
}
