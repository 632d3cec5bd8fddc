/*
 * Gets the graph's OkHttpClient from OkHttpClientModule, passing on the Context, YLAdIDManager and
 * ActivationManager the graph supplies.
 */
package li.yapp.sdk.di;

import android.content.Context;
import dagger.internal.Preconditions;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.model.YLAdIDManager;
import okhttp3.OkHttpClient;

/**
 * The graph's call of OkHttpClientModule.provideOkHttpClient; a module method may not answer null.
 */
public final class OkHttpClientModule_ProvideOkHttpClientFactory {
  private OkHttpClientModule_ProvideOkHttpClientFactory() {}

  /**
   * A null answer throws NullPointerException here, so every dependant gets a real client.
   */
  public static OkHttpClient provideOkHttpClient(OkHttpClientModule instance, Context context, YLAdIDManager adIdManager, ActivationManager activationManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context, adIdManager, activationManager));
  }
}
