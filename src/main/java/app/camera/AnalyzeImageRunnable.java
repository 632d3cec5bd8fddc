/*
 * Runs one analysis step for a frame. When camera.v is set, it builds a FixedImageInfo from the
 * source image's tag bundle and timestamp, a rotation and the given matrix, wraps the output image
 * with that info, applies a non-empty crop rect, calls the analyzer and completes the completer
 * with null. Otherwise it fails the completer and never calls the analyzer.
 * AnalyzeImageTaskFactory creates it and runs it on that factory's executor, so the completer is
 * settled on that thread.
 */
package app.camera;

import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * Wraps the output image with the source image's info and passes it to the analyzer,
 * or fails the completer when the analysis is detached.
 */
public final class AnalyzeImageRunnable implements Runnable {
    public final androidx.camera.core.f_2 camera;
    public final androidx.camera.core.j_2 image;
    public final Matrix matrix;
    public final androidx.camera.core.j_2 outputImage;
    public final Rect cropRect;
    public final androidx.camera.core.e_2.a_2 analyzer;
    public final p3.b_2.a_2 completer;

    public AnalyzeImageRunnable(
            final androidx.camera.core.f_2 camera,
            final androidx.camera.core.j_2 image,
            final Matrix matrix,
            final androidx.camera.core.j_2 outputImage,
            final Rect cropRect,
            final androidx.camera.core.e_2.a_2 analyzer,
            final p3.b_2.a_2 completer) {
        this.camera = camera;
        this.image = image;
        this.matrix = matrix;
        this.outputImage = outputImage;
        this.cropRect = cropRect;
        this.analyzer = analyzer;
        this.completer = completer;
    }

    @Override
    public final void run() {
        final androidx.camera.core.f_2 camera = this.camera;
        final androidx.camera.core.j_2 image = this.image;
        final Matrix matrix = this.matrix;
        androidx.camera.core.j_2 image2 = outputImage;
        Rect cropRect = this.cropRect;
        androidx.camera.core.e_2.a_2 analyzer = this.analyzer;
        p3.b_2.a_2 completer = this.completer;
        if (camera.v) {
            b0.r1_2 tagBundle = image.C0().a();
            long timestamp = image.C0().d();
            // Rotation is forced to 0 when camera.h is set and is camera.e otherwise; for example,
            // h false and e 90 gives 90.
            int rotationDegrees2 = camera.h ? 0 : camera.e;
            FixedImageInfo imageInfo = new FixedImageInfo(
                    tagBundle,
                    timestamp,
                    rotationDegrees2,
                    matrix
            );
            ImageProxyWithInfo proxy = new ImageProxyWithInfo(image2, null, imageInfo);
            // An empty rect such as (0,0,0,0) leaves the proxy's crop as it was built.
            if (!cropRect.isEmpty()) {
                proxy.b(cropRect);
            }
            analyzer.analyze(proxy);
            // The completer is completed only after analyze returns, so if analyze throws it is
            // not set here.
            completer.a(null);
        } else {
            completer.b(new i4.k("ImageAnalysis is detached"));
        }
    }
}
