/*
 * Callback that ignores its argument and closes otherImage. This happens only when both stored
 * images are non-null; if either is null, nothing is closed.
 */
package app.camera;

import androidx.camera.core.ImageProcessingUtil;

public final class ImageCloser implements androidx.camera.core.d_2.a_2 {
    public final androidx.camera.core.j_2 image;
    public final androidx.camera.core.j_2 otherImage;

    public ImageCloser(androidx.camera.core.j_2 image, androidx.camera.core.j_2 otherImage) {
        this.image = image;
        this.otherImage = otherImage;
    }

    @Override
    public void a(androidx.camera.core.j_2 imageProxy) {
        // Reads a static field of ImageProcessingUtil; the value is not used.
        int i = ImageProcessingUtil.a;
        androidx.camera.core.j_2 first = this.image;
        if (first != null) {
            androidx.camera.core.j_2 other = this.otherImage;
            if (other != null) {
                other.close();
            }
        }
    }
}
