/*
 * Pairs an initialized flag, starting false, with a LockedCounter created fresh for each instance.
 */
package app.dispatch;

import androidx.annotation.NonNull;

public final class GuardedState {
	public boolean initialized = false;
	@NonNull
	public final LockedCounter lock;

	public GuardedState(@NonNull CameraControl cameraControl) {
		this.lock = new LockedCounter();
	}
}
