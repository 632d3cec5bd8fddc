/*
 * Wraps an Android ImageReader behind the b0.t0_2 interface and takes lock around every call, so
 * reader operations run one at a time. Acquiring an image wraps each Image in
 * androidx.camera.core.a_2 and maps both "no image" and the uninitialized-reader error to null.
 * listenerCleared is shared with ImageAvailableForwarder, which checks it under the same lock
 * before scheduling a callback. After d returns, no new callbacks are scheduled, though ones
 * already queued on the executor can still run.
 */
package app.camera;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/** Wraps an {@link ImageReader}; every access is guarded by {@code lock}. */
public class ImageReaderProxy implements b0.t0_2 {

    public final ImageReader reader;
    public final Object lock = new Object();
    /**
     * Starts true, so nothing is forwarded until e installs a listener.
     */
    public boolean listenerCleared = true;

    public ImageReaderProxy(ImageReader reader) {
        this.reader = reader;
    }

    @Override
    public androidx.camera.core.j_2 b() {
        synchronized (lock) {
            Image nullableImage;
            // a reader that is not initialized yet reports this message; treat it as no image
            try {
                // acquireLatestImage drops older queued images and returns the newest one, or null
                // when none is queued.
                nullableImage = reader.acquireLatestImage();
            } catch (RuntimeException e) {
                // Only this exact message is turned into null; any other runtime failure
                // propagates to the caller.
                if ("ImageReaderContext is not initialized".equals(e.getMessage())) {
                    nullableImage = null;
                } else {
                    throw e;
                }
            }
            if (nullableImage == null) {
                return null;
            }
            return new androidx.camera.core.a_2(nullableImage);
        }
    }

    @Override
    public final int c() {
        synchronized (lock) {
            return reader.getImageFormat();
        }
    }

    @Override
    public final void close() {
        synchronized (lock) {
            reader.close();
        }
    }

    @Override
    public final void d() {
        synchronized (lock) {
            // The flag is set before the listener is removed, so a forwarder callback that takes
            // the lock afterwards sees it and schedules nothing.
            listenerCleared = true;
            reader.setOnImageAvailableListener(null, null);
        }
    }

    @Override
    public final void e(@NonNull b0.t0_2.a_2 listener, @NonNull Executor executor) {
        synchronized (lock) {
            listenerCleared = false;
            ImageAvailableForwarder proxyProvider = new ImageAvailableForwarder(this, executor, listener);
            // Framework callbacks arrive on the Handler returned by c0.m_2.a(); the forwarder then
            // moves the work to the caller's executor.
            reader.setOnImageAvailableListener(proxyProvider, c0.m_2.a());
        }
    }

    @Override
    public final int f() {
        synchronized (lock) {
            return reader.getMaxImages();
        }
    }

    @Override
    public androidx.camera.core.j_2 g() {
        synchronized (lock) {
            Image nullableImage;
            // a reader that is not initialized yet reports this message; treat it as no image
            try {
                // Unlike b, acquireNextImage takes the oldest queued image and keeps later ones
                // for following calls.
                nullableImage = reader.acquireNextImage();
            } catch (RuntimeException e) {
                if ("ImageReaderContext is not initialized".equals(e.getMessage())) {
                    nullableImage = null;
                } else {
                    throw e;
                }
            }
            if (nullableImage == null) {
                return null;
            }
            return new androidx.camera.core.a_2(nullableImage);
        }
    }

    @Override
    public final int getHeight() {
        synchronized (lock) {
            return reader.getHeight();
        }
    }

    @Override
    public final Surface getSurface() {
        synchronized (lock) {
            return reader.getSurface();
        }
    }

    @Override
    public final int getWidth() {
        synchronized (lock) {
            return reader.getWidth();
        }
    }
}
