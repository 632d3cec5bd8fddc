/*
 * Stand-in for ARCore (not served by the registries here): Google Play Services for AR on the
 * device. The system property start.arcore says what the device is: "supported" (the default:
 * ARCore installed), "not-installed" (an install is asked for once; after it ARCore is there) or
 * "unsupported" (the device can't run AR).
 */
package com.google.ar.core;

import android.app.Activity;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;

public class ArCoreApk {
  public enum InstallStatus {
    INSTALLED,
    INSTALL_REQUESTED
  }

  private static final ArCoreApk INSTANCE = new ArCoreApk();
  private boolean installed = !"not-installed".equals(device());

  public static ArCoreApk getInstance() {
    return INSTANCE;
  }

  public InstallStatus requestInstall(Activity activity, boolean userRequestedInstall)
      throws UnavailableDeviceNotCompatibleException {
    if ("unsupported".equals(device())) throw new UnavailableDeviceNotCompatibleException();
    // userRequestedInstall is ignored here; in ARCore, true shows the install prompt again after
    // an earlier failure.
    if (installed) return InstallStatus.INSTALLED;
    installed = true;
    return InstallStatus.INSTALL_REQUESTED;
  }

  static String device() {
    return System.getProperty("start.arcore", "supported");
  }
}
