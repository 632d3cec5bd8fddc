package app.camera;

/**
 * Capture callback without any overrides.
 */
public final class DefaultCaptureCallback extends b0.j_2 {
}
