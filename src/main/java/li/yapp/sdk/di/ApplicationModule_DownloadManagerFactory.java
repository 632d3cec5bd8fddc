/*
 * Gets the graph's DownloadManager from the module instance, given a Context.
 */
package li.yapp.sdk.di;

import android.app.DownloadManager;
import android.content.Context;
import dagger.internal.Preconditions;

/**
 * The graph's call of ApplicationModule.downloadManager; a module method may not answer null.
 */
public final class ApplicationModule_DownloadManagerFactory {
  private ApplicationModule_DownloadManagerFactory() {}

  /**
   * A null answer throws NullPointerException here, so no dependant gets a null.
   */
  public static DownloadManager downloadManager(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.downloadManager(context));
  }
}
