/*
 * Completes a pending torch change when a capture result shows it took effect. While a completer
 * is pending, the flash mode from the result's request is read, value 2 (FLASH_MODE_TORCH) counts
 * as on, and the completer is set and cleared once that matches the target state.
 */
package app.dispatch;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class FlashModeListener implements CameraControl.CaptureResultListener {
    public final TorchControl state;

    public FlashModeListener(TorchControl state) {
        this.state = state;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
		boolean torchOn;
		TorchControl state = this.state;
		if (state.pendingCompleter != null) {
			Integer num = (Integer) totalCaptureResult.getRequest().get(CaptureRequest.FLASH_MODE);
			// A request without a flash mode counts as torch off.
			if (num == null || num.intValue() != 2) {
				torchOn = false;
			} else {
				torchOn = true;
			}
			if (torchOn == state.targetState) {
				state.pendingCompleter.set((Void) null);
				state.pendingCompleter = null;
			}
		}
		// Returns false every time, so it never reports itself finished, even after completing.
		return false;
	}
}
