/*
 * Stand-in for CameraX (not served by the registries here): one frame of the camera, as the
 * analyzer gets it.
 */
package androidx.camera.core;

import android.graphics.Bitmap;

/**
 * Offers only toBitmap and close, unlike CameraX's ImageProxy, which also gives planes, size,
 * format and image info.
 */
public interface ImageProxy extends AutoCloseable {
  Bitmap toBitmap();

  @Override
  void close();
}
