/*
 * Interface for image metadata: a tag bundle, a rotation in degrees, and a timestamp, plus a way
 * to copy this information into an EXIF builder.
 */
package app.camera;

import androidx.annotation.NonNull;

import cameraexif.ExifData;
import cameraimpl.TagBundle;

public interface ImageInfo {
    @NonNull
    TagBundle getConfig();

    int getRotationDegrees();

    long getTimestamp();

    void populateImageInfo(@NonNull ExifData.Builder builder);
}
