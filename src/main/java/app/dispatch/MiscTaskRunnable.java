/*
 * Dispatches one of several small deferred calls by type, casting its two arguments per case.
 * Cases attach use cases to a camera container, call b on a request callback, pass a media period
 * event to a registry's dispatcher, report a new video size, post a delayed task through a handler
 * for the main looper, and notify every player listener of a new state.
 */
package app.dispatch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.List;
import java.util.Random;

import imaging.ProcessingCallback;
import kotlin.jvm.internal.Intrinsics;
import mediamodel.VideoDimensions;
import mediautil.PlatformInfo;
import playback.SourceRegistry;
import player.PlayerBridge;
import player.PlayerState;
import playerlisteners.PlayerListener;
import sources.MediaSource;
import video.VideoEventListener;

public final class MiscTaskRunnable implements Runnable {
    public final int type;
    public final Object arg1;
    public final Object arg2;

    public MiscTaskRunnable(int i, Object arg1, Object arg2) {
        this.type = i;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
		int taskType = this.type;
		Object second = this.arg2;
		Object first = this.arg1;
		switch (taskType) {
			case 0:
				MultiValueContainer multiValueContainer = (MultiValueContainer) first;
				List list = (List) second;
				CameraControl cameraControl = multiValueContainer.cameraControl;
				try {
					multiValueContainer.attachUseCases(list);
					return;
				} finally {
					// decrementUseCount sits in finally, so the use count is released whether
					// attaching succeeds or throws.
					cameraControl.decrementUseCount();
				}
			case 1:
				androidx.camera.core.l_2.d_2 requestCallback = (androidx.camera.core.l_2.d_2) first;
				androidx.camera.core.q_2 request = (androidx.camera.core.q_2) second;
				androidx.camera.core.l_2.c_2 defaults = androidx.camera.core.l_2.q;
				requestCallback.b(request);
				return;
			case 2:
				ProcessingCallback processingCallback = (ProcessingCallback) first;
				processingCallback.getClass();
				throw null;
			case 3:
				SourceRegistry.ForwardingListener forwardingListener = (SourceRegistry.ForwardingListener) first;
				Pair pair = (Pair) second;
				SourceRegistry registry = forwardingListener.outer;
				// The Pair carries the Integer as first and the period id as second, handed on in
				// that order.
				Integer num = (Integer) pair.first;
				MediaSource.PeriodId periodId = (MediaSource.PeriodId) pair.second;
				registry.eventDispatcher.dispatchEvent(num, periodId);
				return;
			case 4:
				VideoEventListener.Dispatcher dispatcher = (VideoEventListener.Dispatcher) first;
				VideoDimensions videoSize = (VideoDimensions) second;
				dispatcher.getClass();
				int sdkInt = PlatformInfo.sdkInt;
				dispatcher.listener.onVideoSizeChanged(videoSize);
				return;
			case 5:
				ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) first;
				Context context = (Context) second;
				profileInstallerInitializer.getClass();
				Handler handler = ProfileInstallerInitializer.b_2.a(Looper.getMainLooper());
				// Delay is 5000 ms plus a random 0 to 999 ms: Math.max(1000, 1) is 1000 and
				// nextInt(1000) yields 0 to 999, so the task runs 5.000 to 5.999 seconds later.
				handler.postDelayed(new androidx.appcompat.widget.s1_2(3, context), (long) (new Random().nextInt(Math.max(1000, 1)) + 5000));
				return;
			default:
				PlayerBridge bridge = (PlayerBridge) first;
				PlayerState playerState = (PlayerState) second;
				Intrinsics.checkNotNullParameter(bridge, "this$0");
				Intrinsics.checkNotNullParameter(playerState, "$playerState");
				PlayerBridge.Host host = bridge.host;
				// Each listener the host returns is called with the host instance and the same
				// state, in getListeners order.
				for (PlayerListener listener : host.getListeners()) {
					listener.onStateChange(host.getInstance(), playerState);
				}
				return;
		}
	}
}
