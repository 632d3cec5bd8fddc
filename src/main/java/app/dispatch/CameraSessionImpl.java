/*
 * Declares the operations of an open camera capture session: access to its open future,
 * configuration, processor and device, control of burst, repeating and aborted captures, and
 * close. StateCallback gives every lifecycle event an empty default, so a listener overrides only
 * the events it needs.
 */
package app.dispatch;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public interface CameraSessionImpl {
    @NonNull
    ag.a_2<Void> getOpenFuture();

    @NonNull
    u.g_2 getSessionConfig();

    @NonNull
    SessionImpl getSessionProcessor();

    @NonNull
    CameraDevice getDevice();

    void abortCaptures();

    int captureBurst(
            @NonNull ArrayList captures,
            @NonNull BurstCallback listener)
            throws CameraAccessException;

    /**
     * Like captureBurst and stopRepeating, this declares CameraAccessException, so callers must
     * handle device errors.
     */
    int setRepeatingRequest(@NonNull CaptureRequest request,
                            @NonNull CameraCaptureSession.CaptureCallback listener)
            throws CameraAccessException;

    void stopRepeating() throws CameraAccessException;

    void close();

    /**
     * Some events pass the CameraSessionImpl and others the SessionImpl, so an override must match
     * the type in each signature.
     */
    abstract class StateCallback {
        public void onSessionStarted(@NonNull CameraSessionImpl session) {
        }

        public void onSessionConfigured(@NonNull CameraSessionImpl session) {
        }

        public void onConfigureFailed(@NonNull SessionImpl session) {
        }

        public void onSessionActivated(@NonNull SessionImpl session) {
        }

        public void onSessionReady(@NonNull SessionImpl session) {
        }

        public void onSessionEnded(@NonNull CameraSessionImpl session) {
        }

        public void onSessionClosed(@NonNull SessionImpl session) {
        }

        public void onSurfacePrepared(@NonNull SessionImpl session, @NonNull Surface surface) {
        }
    }
}
