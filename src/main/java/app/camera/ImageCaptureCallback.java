/*
 * Image-available listener that resolves a future with the latest image from the reader, or fails
 * it when no image can be acquired.
 */
package app.camera;

import cameraimpl.ImageReaderProxy;
import futures.FutureAdapter;

public final class ImageCaptureCallback implements ImageReaderProxy.OnImageAvailableListener {
    public final FutureAdapter.Completer completer;

    public ImageCaptureCallback(FutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override
    public final void onImageAvailable(ImageReaderProxy imageReader) {
        FutureAdapter.Completer completer = this.completer;
        try {
            androidx.camera.core.j_2 image = imageReader.acquireLatestImage();
            if (image != null) {
                // If set returns false, the future did not take the image, so it is closed here
                // because nothing else will close it.
                if (!completer.set(image)) {
                    image.close();
                }
            } else {
                // A null image fails the future instead of leaving it pending.
                completer.setException(new IllegalStateException("Unable to acquire image"));
            }
        } catch (IllegalStateException e) {
            // Only IllegalStateException is caught. Any other exception from the reader leaves the
            // future unresolved.
            completer.setException(e);
        }
    }
}
