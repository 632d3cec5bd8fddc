/*
 * Forwards Camera2 capture completion and failure to a callback of the capture library's own type.
 * On completion it recovers the tag bundle that was set as the request tag and pairs it with the
 * result. On failure it sends a fresh failure object that carries no data from Camera2.
 */
package app.dispatch;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;

/** Converts a CameraCaptureCallback to a Camera2 CameraCaptureSession.CaptureCallback. */
public final class CaptureCallbackAdapter extends
        CameraCaptureSession.CaptureCallback {
    public final b0.j_2 callback;

    /**
     * Constructs an instance by converting the provided callback from a
     * CameraCaptureCallback to a Camera2 CameraCaptureSession.CaptureCallback.
     *
     * @param callback the callback to convert
     */
    public CaptureCallbackAdapter(b0.j_2 callback) {
        if (callback == null) {
            throw new NullPointerException("cameraCaptureCallback is null");
        }

        this.callback = callback;
    }

    @Override
    public final void onCaptureCompleted(@NonNull CameraCaptureSession session,
                                   @NonNull CaptureRequest request,
                                   @NonNull TotalCaptureResult result) {
        super.onCaptureCompleted(session, request, result);
        // A request sent without a tag still reports, using this shared empty bundle.
        b0.r1_2 tagBundle = b0.r1_2.b;
        final Object tag = request.getTag();
        if (tag != null) {
            // Any non-null tag must be a tag bundle, and this check runs before the cast below.
            l4.h_2.a("The tagBundle object from the CaptureResult is not a TagBundle object.",
                    tag instanceof b0.r1_2);
            tagBundle = (b0.r1_2) tag;
        }
        final CaptureResultEvent captureResult = new CaptureResultEvent(tagBundle, result);
        callback.b(captureResult);
    }

    @Override
    public final void onCaptureFailed(@NonNull CameraCaptureSession session,
                                @NonNull CaptureRequest request,
                                @NonNull CaptureFailure failure) {
        super.onCaptureFailed(session, request, failure);
        // The CaptureFailure details are not copied into the forwarded object.
        final b0.l_2 captureFailure = new b0.l_2();
        callback.c(captureFailure);
    }
}
