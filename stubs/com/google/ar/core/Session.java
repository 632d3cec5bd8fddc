/*
 * Stand-in for ARCore (not served by the registries here): an AR session. It starts on a device
 * that the stand-in ArCoreApk calls supported; it tracks nothing.
 */
package com.google.ar.core;

import android.content.Context;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import java.util.Set;

public class Session {
  public enum Feature {
    SHARED_CAMERA
  }

  private Config config;
  private boolean resumed;

  public Session(Context context) throws UnavailableDeviceNotCompatibleException {
    // ARCore also throws here when ARCore is missing or too old; this stub fails only an
    // unsupported device.
    if ("unsupported".equals(ArCoreApk.device())) throw new UnavailableDeviceNotCompatibleException();
  }

  public Session(Context context, Set<Feature> features) throws UnavailableDeviceNotCompatibleException {
    this(context);
  }

  public void configure(Config config) {
    this.config = config;
  }

  public void resume() throws com.google.ar.core.exceptions.CameraNotAvailableException {
    resumed = true;
  }

  public void pause() {
    resumed = false;
  }
}
