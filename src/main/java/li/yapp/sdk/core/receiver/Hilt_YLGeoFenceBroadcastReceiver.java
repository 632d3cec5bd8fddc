/*
 * Injects the geofence receiver's fields from the application's component when the first broadcast
 * arrives. A subclass that overrides onReceive has its fields only after it calls this one.
 */
package li.yapp.sdk.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Base class that injects YLGeoFenceBroadcastReceiver from the application's component on its
 * first broadcast.
 */
public abstract class Hilt_YLGeoFenceBroadcastReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    // Double-checked locking: the volatile flag lets later broadcasts skip the lock, and the
    // second check under the lock keeps two concurrent first broadcasts from injecting twice.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((YLGeoFenceBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              .injectYLGeoFenceBroadcastReceiver((YLGeoFenceBroadcastReceiver) this);
          // Set only after injection returns, so an injection that throws is tried again on the
          // next broadcast.
          injected = true;
        }
      }
    }
  }
}
