/*
 * Callback that ignores its argument and closes otherImage, but only when image is also non-null.
 * It behaves the same as ImageCloser.
 */
package app.camera;

import androidx.camera.core.ImageProcessingUtil;

public final class ImagePairCloser implements androidx.camera.core.d_2.a_2 {
    public final androidx.camera.core.j_2 image;
    public final androidx.camera.core.j_2 otherImage;

    public ImagePairCloser(androidx.camera.core.j_2 image, androidx.camera.core.j_2 otherImage) {
        this.image = image;
        this.otherImage = otherImage;
    }

    @Override
    public final void a(androidx.camera.core.j_2 imageProxy) {
        // Reads a static field of ImageProcessingUtil; the value is not used.
        int i = ImageProcessingUtil.a;
        if (this.image != null) {
            androidx.camera.core.j_2 other = this.otherImage;
            if (other != null) {
                other.close();
            }
        }
    }
}
