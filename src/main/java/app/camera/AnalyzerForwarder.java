/*
 * Adapts a CodeAnalyzer to the image analyzer interface by passing each analyze call to it
 * unchanged, with no filtering or added state.
 */
package app.camera;

import li.yapp.sdk.features.barcode.presentation.view.CodeAnalyzer;

/**
 * Passes every image on to the wrapped code analyzer.
 */
public final class AnalyzerForwarder implements androidx.camera.core.e_2.a_2 {
    public final androidx.camera.core.e_2.a_2 analyzer;

    public AnalyzerForwarder(final CodeAnalyzer analyzer) {
        this.analyzer = analyzer;
    }

    @Override
    public final void analyze(final androidx.camera.core.j_2 imageProxy) {
        analyzer.analyze(imageProxy);
    }
}
