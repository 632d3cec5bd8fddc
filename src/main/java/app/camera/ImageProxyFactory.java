/*
 * Factory interface that returns an ImageReaderProxy on each call to newInstance.
 */
package app.camera;

import androidx.annotation.NonNull;

import cameraimpl.ImageReaderProxy;

public interface ImageProxyFactory {
    @NonNull
    ImageReaderProxy newInstance();
}
