/*
 * Gets the graph's Coil ImageLoader from the module, which is handed the application context and
 * the shared OkHttpClient.
 */
package li.yapp.sdk.di;

import android.content.Context;
import coil.ImageLoader;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/**
 * The graph's call of ApplicationModule.provideCoilImageLoader; a module method may not answer null.
 */
public final class ApplicationModule_ProvideCoilImageLoaderFactory {
  private ApplicationModule_ProvideCoilImageLoaderFactory() {}

  /**
   * A null answer throws NullPointerException here instead of being returned.
   */
  public static ImageLoader provideCoilImageLoader(ApplicationModule instance, Context applicationContext, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoilImageLoader(applicationContext, okHttpClient));
  }
}
