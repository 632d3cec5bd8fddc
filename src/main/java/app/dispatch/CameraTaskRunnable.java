/*
 * Runs one of several camera and callback jobs, picked by the integer type, with two untyped
 * arguments cast differently in each case. Type 0 detaches use cases from a camera container and,
 * once none stay attached, closes the camera according to its current state. Type 1 removes a
 * closed capture session from its registry and tells its state callback. Type 5 clears a surface
 * tracker's matching request and fires its completion listener once. Any other unlisted type calls
 * WhenReadyHandler.a with both arguments.
 */
package app.dispatch;

import android.text.TextUtils;

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.WhenReadyHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import cameraimpl.AttachState;
import checks.StateChecks;
import interop.PendingCompletion;
import surfaces.CompletionListener;
import surfaces.SurfaceNotifier;
import surfaces.SurfaceTracker;

public final class CameraTaskRunnable implements Runnable {
	/**
	 * Selects the case in run(); arg1 and arg2 must have the types that case casts them to, or
	 * run() throws ClassCastException.
	 */
	public final int type;
	public final Object arg1;
	public final Object arg2;

	public CameraTaskRunnable(int type, Object arg1, Object arg2) {
		this.type = type;
		this.arg1 = arg1;
		this.arg2 = arg2;
	}

	@Override
	public final void run() {
		switch (type) {
			case 0: {
				MultiValueContainer container = (MultiValueContainer) arg1;
				final List useCases = (List) arg2;
				container.getClass();
				ArrayList detachedUseCaseSet = new ArrayList();
				boolean isVideoUseCase = false;
				// Only ids present in the attach state and marked attached are removed; a repeated
				// id finds its entry already gone on the second pass and is skipped.
				for (MultiValueContainer.UseCaseInfo useCase : (List<MultiValueContainer.UseCaseInfo>) useCases) {
					LinkedHashMap entries = container.attachState.entries;
					if (entries.containsKey(useCase.getId())
							&& ((AttachState.AttachInfo) entries.get(useCase.getId())).attached) {
						container.attachState.entries.remove(useCase.getId());
						detachedUseCaseSet.add(useCase.getId());
						if (useCase.getUseCaseType() == androidx.camera.core.l_2.class) {
							isVideoUseCase = true;
						}
					}
				}
				// When no listed use case was attached, nothing is logged, refreshed or closed.
				if (!detachedUseCaseSet.isEmpty()) {
					container.debugLog("Use cases [" + TextUtils.join(", ", detachedUseCaseSet) + "] now DETACHED for camera");
					if (isVideoUseCase) {
						container.cameraControl.captureHelper.getClass();
					}
					container.refreshStreams();
					// Focus control goes inactive when no active entries remain; otherwise the
					// active state is recomputed from what is left.
					if (container.attachState.getActiveEntries().isEmpty()) {
						container.cameraControl.focusControl.active = false;
					} else {
						container.updateActiveState();
					}
					// With no attached use case left the camera closes: the use count drops, the
					// session is reset, the control goes inactive and a fresh capture session is
					// prepared before the state is examined.
					if (container.attachState.getAttachedEntries().isEmpty()) {
						container.cameraControl.decrementUseCount();
						container.resetCaptureSession();
						container.cameraControl.setActive(false);
						container.captureSession = container.createCaptureSession();
						container.debugLog("Closing camera.");
						// State index 1 needs no open device and re-enters state 1; index 3 moves
						// straight to state 5 and finishes closing; 2 and 5 go on to cancel any
						// pending reopen; any other state ignores the close.
						switch (CameraStates.indexOf(container.state)) {
							case 1:
								StateChecks.require(null, container.cameraDevice == null);
								container.setState(1);
								return;
							case 2:
								break;
							case 3:
								container.setState(5);
								container.finishClose();
								return;
							case 5:
								break;
							default:
								container.debugLog("close() ignored due to being in state: ".concat(androidx.activity.r_2.o(container.state)));
								return;
						}
						// When cancel() returns true the container must be releasable and the
						// device is closed at once; when false, only the state changes to 5.
						boolean alreadySignalled = container.reopener.cancel();
						container.setState(5);
						if (alreadySignalled) {
							StateChecks.require(null, container.isReleasable());
							container.closeDevice();
							return;
						}
						return;
					}
					// Some use cases stay attached, so the session config is rebuilt and the
					// session reset; a new session opens only while the state equals 4.
					container.updateSessionConfig();
					container.resetCaptureSession();
					if (container.state == 4) {
						container.openSession();
					}
					return;
				}
				return;
			}
			case 1: {
				SessionController controller = (SessionController) arg1;
				final CaptureSessionBase session = (CaptureSessionBase) arg2;
				SessionRegistry registry = controller.registry;
				// Both removals happen under the registry lock, so code holding the same lock sees
				// the controller in neither set or in its prior sets, not halfway.
				synchronized (registry.lock) {
					registry.creatingSessions.remove(controller);
					registry.openSessions.remove(controller);
				}
				controller.handleClosed(session);
				// stateCallback must be set; requireNonNull fails before onSessionClosed is
				// reached.
				Objects.requireNonNull(controller.stateCallback);
				controller.stateCallback.onSessionClosed(session);
				return;
			}
			case 2: {
				PendingCompletion.Handle handle = (PendingCompletion.Handle) arg1;
				handle.getClass();
				throw null;
			}
			case 4: {
				androidx.activity.f_2.h(arg1);
				throw null;
			}
			case 5: {
				SurfaceTracker tracker = (SurfaceTracker) arg1;
				androidx.camera.core.q_2 request = (androidx.camera.core.q_2) arg2;
				androidx.camera.core.q_2 current = tracker.currentRequest;
				// Request and result are cleared only if the finished request is the tracker's
				// current one by identity; the listener fires either way and is nulled so it runs
				// once.
				if (current != null && current == request) {
					tracker.currentRequest = null;
					tracker.currentResult = null;
				}
				SurfaceNotifier.Listener listener = tracker.listener;
				if (listener != null) {
					((CompletionListener) listener).onComplete();
					tracker.listener = null;
					return;
				}
				return;
			}
			default: {
				WhenReadyHandler.a((WhenReadyHandler) arg1, (SFMCSdk) arg2);
				return;
			}
		}
	}
}
