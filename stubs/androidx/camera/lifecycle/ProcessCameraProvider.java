/*
 * Stand-in for CameraX (not served by the registries here): the device's camera. A bound camera
 * shows the image of a file instead of what a lens sees: each binding (each time a screen opens the
 * camera) takes the next file of the system property start.camera (comma-separated; the last one
 * stays; a name that is no path is looked up in stubs/camera), and hands it to the bound image
 * analyses as a frame every 200 ms while the screen is started. Without a file, frames are plain
 * grey.
 */
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

public final class ProcessCameraProvider {
  private static final long FRAME_MS = 200;
  private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
  private static int bindings;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final List<Runnable> running = new ArrayList<>();

  private ProcessCameraProvider() {}

  public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
    // The future is already complete, unlike CameraX, whose future completes once the camera
    // provider has initialised.
    return Futures.immediateFuture(INSTANCE);
  }

  /**
   * Returns nothing and ignores the selector, unlike CameraX, which returns the bound Camera and
   * throws when no camera matches the selector.
   */
  public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
    Bitmap frame = frame(bindings++);
    Runnable tick = new Runnable() {
      @Override
      public void run() {
        Lifecycle.State state = owner.getLifecycle().getCurrentState();
        if (state == Lifecycle.State.DESTROYED || !running.contains(this)) return;
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
          for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) deliver((ImageAnalysis) useCase, frame);
          }
        }
        handler.postDelayed(this, FRAME_MS);
      }
    };
    running.add(tick);
    handler.postDelayed(tick, FRAME_MS);
  }

  /**
   * Makes no main-thread check, unlike CameraX, which throws when this is called off the main
   * thread.
   */
  public void unbindAll() {
    running.clear();
  }

  private static void deliver(ImageAnalysis analysis, Bitmap frame) {
    ImageProxy image = new ImageProxy() {
      @Override
      public Bitmap toBitmap() {
        return frame;
      }

      @Override
      public void close() {}
    };
    analysis.deliver(image);
  }

  private static Bitmap frame(int binding) {
    String[] names = System.getProperty("start.camera", "").split(",");
    String name = names[Math.min(binding, names.length - 1)].trim();
    for (String dir : new String[] {"", "../stubs/camera/", "stubs/camera/"}) {
      File file = new File(dir + name);
      if (name.isEmpty() || !file.isFile()) continue;
      try (FileInputStream in = new FileInputStream(file)) {
        return BitmapFactory.decodeStream(in);
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
    Bitmap grey = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
    grey.eraseColor(Color.GRAY);
    return grey;
  }
}
