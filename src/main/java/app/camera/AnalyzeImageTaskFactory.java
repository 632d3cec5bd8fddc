/*
 * Bridges a completer-based future to analysis run on an executor. c receives the completer and
 * packs it, together with the stored camera, images, matrix, crop rect and analyzer, into an
 * AnalyzeImageRunnable. It then hands that runnable to the executor, so completion happens later
 * on the executor thread rather than inside c. The returned string labels the task.
 */
package app.camera;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.concurrent.Executor;

/**
 * Schedules the analysis of an image on the executor and completes the given completer from there.
 */
public final class AnalyzeImageTaskFactory implements p3.b_2.c_2 {
    public final androidx.camera.core.f_2 camera;
    public final Executor executor;
    public final androidx.camera.core.j_2 imageProxy;
    public final Matrix matrix;
    public final androidx.camera.core.j_2 outputImage;
    public final Rect cropRect;
    public final androidx.camera.core.e_2.a_2 analyzer;

    public AnalyzeImageTaskFactory(
            final androidx.camera.core.f_2 camera,
            final Executor executor,
            final androidx.camera.core.j_2 imageProxy,
            final Matrix matrix,
            final androidx.camera.core.j_2 outputImage,
            final Rect cropRect,
            final androidx.camera.core.e_2.a_2 analyzer) {
        this.camera = camera;
        this.executor = executor;
        this.imageProxy = imageProxy;
        this.matrix = matrix;
        this.outputImage = outputImage;
        this.cropRect = cropRect;
        this.analyzer = analyzer;
    }

    @Override
    public final String c(p3.b_2.a_2 p1) {
        androidx.camera.core.j_2 image = imageProxy;
        Matrix matrix = this.matrix;
        androidx.camera.core.j_2 image2 = outputImage;
        Rect cropRect = this.cropRect;
        androidx.camera.core.e_2.a_2 imageAnalyzer2 = analyzer;
        androidx.camera.core.f_2 camera = this.camera;
        // Dereferencing camera here makes a null camera fail on the calling thread instead of
        // later inside the runnable.
        camera.getClass();
        final AnalyzeImageRunnable imageAnalyzer = new AnalyzeImageRunnable(camera, image, matrix, image2, cropRect, imageAnalyzer2, p1);
        // c returns right after scheduling, and the completer stays pending until the runnable
        // runs.
        executor.execute(imageAnalyzer);
        return "analyzeImage";
    }
}
