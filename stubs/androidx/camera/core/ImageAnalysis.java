/*
 * Stand-in for CameraX (not served by the registries here): hands each frame of the bound camera
 * to the analyzer, on the analyzer's executor.
 */
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
  public interface Analyzer {
    void analyze(ImageProxy image);
  }

  public static final class Builder {
    public ImageAnalysis build() {
      return new ImageAnalysis();
    }
  }

  private Executor executor;
  private Analyzer analyzer;

  private ImageAnalysis() {}

  public void setAnalyzer(Executor executor, Analyzer analyzer) {
    this.executor = executor;
    this.analyzer = analyzer;
  }

  public void clearAnalyzer() {
    analyzer = null;
  }

  /** Called by the stand-in camera for each frame; a frame without an analyzer is dropped. */
  public void deliver(ImageProxy image) {
    Analyzer target = analyzer;
    if (target == null) {
      image.close();
      return;
    }
    // Queues every frame for the analyzer, unlike CameraX, which by default holds back new frames
    // until the analyzer closes its image.
    executor.execute(() -> target.analyze(image));
  }
}
