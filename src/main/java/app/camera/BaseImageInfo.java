/*
 * Defines the shared base for camera image metadata. Subclasses supply the tag bundle, rotation,
 * timestamp and transform matrix, and this class fixes how that metadata reaches an EXIF builder.
 */
package app.camera;

import android.graphics.Matrix;

import androidx.annotation.NonNull;

import cameraexif.ExifData;
import cameraimpl.TagBundle;

public abstract class BaseImageInfo implements ImageInfo {
    @Override
    @NonNull
    public abstract TagBundle getConfig();

    @Override
    public abstract int getRotationDegrees();

    @Override
    public abstract long getTimestamp();

    @NonNull
    public abstract Matrix getTransform();

    /**
     * This is final, so every subclass writes the EXIF orientation the same way: directly from its
     * own getRotationDegrees value.
     */
    @Override
    public final void populateImageInfo(@NonNull ExifData.Builder builder) {
        builder.setOrientationDegrees(getRotationDegrees());
    }
}
