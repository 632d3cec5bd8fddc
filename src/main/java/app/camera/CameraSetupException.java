/*
 * Checked exception that wraps another exception raised while setting up the camera.
 */
package app.camera;

public final class CameraSetupException extends Exception {
    public CameraSetupException(Exception exc) {
        super(exc);
    }
}
