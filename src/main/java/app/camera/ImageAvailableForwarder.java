package app.camera;

import android.media.ImageReader;

import java.util.concurrent.Executor;

/**
 * Forwards image availability of the reader to the callback on the given executor
 * while the owner's listener has not been cleared.
 */
public final class ImageAvailableForwarder implements ImageReader.OnImageAvailableListener {
    public final ImageReaderProxy owner;
    public final Executor executor;
    public final b0.t0_2.a_2 callback;

    public ImageAvailableForwarder(
            ImageReaderProxy owner,
            Executor executor,
            b0.t0_2.a_2 callback) {
        this.owner = owner;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        ImageReaderProxy imageReaderProxy = owner;
        Executor executor2 = executor;
        b0.t0_2.a_2 listener = callback;
        // The cleared check and execute share the proxy's lock, so no new task is submitted once
        // d() has cleared the listener; tasks submitted earlier may still run.
        synchronized (imageReaderProxy.lock) {
            if (!imageReaderProxy.listenerCleared) {
                executor2.execute(new t.t_2(2, imageReaderProxy, listener));
            }
        }
    }
}
