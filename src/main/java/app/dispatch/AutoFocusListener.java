/*
 * Completes a pending autofocus-mode change once a capture result confirms it. Each result must
 * carry the requested AF mode and be at or past the stored timestamp; only then is the session's
 * completer fulfilled and cleared, and true is returned.
 */
package app.dispatch;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class AutoFocusListener implements CameraControl.CaptureResultListener {

	public final FocusControl session;
	public final int afMode;
	public final long timestamp;

	public AutoFocusListener(FocusControl session, int afMode, long timestamp) {
		this.session = session;
		this.afMode = afMode;
		this.timestamp = timestamp;
	}

	@Override
	public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
		FocusControl session = this.session;
		session.getClass();
		// The cast unboxes the Integer, so a result that lacks CONTROL_AF_MODE throws
		// NullPointerException here.
		int afMode = (int) totalCaptureResult.get(CaptureResult.CONTROL_AF_MODE);
		int expectedMode = this.afMode;
		if (afMode != expectedMode || !CameraControl.isTimestampReached(totalCaptureResult, this.timestamp)) {
			return false;
		}
		// Clearing the completer after setting it means a later matching result cannot complete it
		// a second time.
		if (session.afModeCompleter != null) {
			session.afModeCompleter.set((Void) null);
			session.afModeCompleter = null;
		}
		return true;
	}
}
