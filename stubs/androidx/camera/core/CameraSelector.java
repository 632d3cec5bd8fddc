/*
 * Stand-in for CameraX (not served by the registries here): which camera to open; the stand-in
 * has one.
 */
package androidx.camera.core;

public final class CameraSelector {
  /**
   * Holds no lens filter in this stub, unlike CameraX, whose back-camera selector requires the
   * back-facing lens.
   */
  public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

  private CameraSelector() {}
}
