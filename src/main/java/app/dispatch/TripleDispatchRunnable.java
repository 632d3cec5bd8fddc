/*
 * Runnable that carries a type and two objects and, when run, performs the deferred action for
 * that type. The actions are unregistering a capture callback, notifying a video listener with
 * decoder counters, arming a one-shot preview frame callback, and telling player listeners about a
 * video id. Any type outside 0 to 4 shows a stamp card error dialog for a response. Each branch
 * casts both objects, so the pair must match the classes that type expects.
 */
package app.dispatch;

import android.hardware.Camera;

import java.util.Iterator;

import barcodecamera.CameraInstance;
import barcodecamera.FrameTarget;
import barcodecamera.PreviewCameraManager;
import cameraconfig.CaptureCallback;
import decodestats.DecodeCounters;
import httpclient.HttpResponse;
import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment;
import mediautil.MediaUtil;
import player.PlayerBridge;
import playerlistener.PlayerListener;
import renderer.RendererSupport;
import videoevents.VideoEventListener;

public final class TripleDispatchRunnable
	implements Runnable
{
	public final int type;
	public final Object first;
	public final Object second;

	public TripleDispatchRunnable(int type, Object first, Object second)
	{
		this.type = type;
		this.first = first;
		this.second = second;
	}

	@Override
	public final void run()
	{
		int type = this.type;
		Object second = this.second;
		Object first = this.first;
		switch(type)
		{
			case 0:
				CaptureControl control = (CaptureControl)first;
				CaptureCallback captureCallback = (CaptureCallback)second;
				CaptureControl.CallbackRegistry registry = control.callbackRegistry;
				// The callback and its executor are removed from both collections, so no executor
				// is left behind for a callback that is gone.
				registry.callbacks.remove(captureCallback);
				registry.callbackExecutors.remove(captureCallback);
				break;
			case 1:
				RendererSupport.Handle handle = (RendererSupport.Handle)first;
				handle.getClass();
				int count = RendererSupport.count;
				throw null;
			case 2:
				VideoEventListener.Dispatcher holder = (VideoEventListener.Dispatcher)first;
				DecodeCounters counters = (DecodeCounters)second;
				holder.getClass();
				int sdkInt = MediaUtil.sdkInt;
				holder.listener.onEnabled(counters);
				break;
			case 3:
				CameraInstance cameraInstance = (CameraInstance)first;
				FrameTarget frameTarget = (FrameTarget)second;
				PreviewCameraManager cameraManager = cameraInstance.cameraManager;
				Camera camera = cameraManager.camera;
				// The one-shot callback is armed only while a camera exists and preview is
				// running; otherwise the request is dropped and the frame target is not stored.
				if((camera != null) && cameraManager.previewing)
				{
					PreviewCameraManager.FrameCallback frameCallback = cameraManager.previewCallback;
					// The target is set on the shared preview callback before arming it, so the
					// next frame goes to this target, and a later request replaces it.
					frameCallback.target = frameTarget;
					// The Android camera delivers a single preview frame to this callback and then
					// clears it.
					camera.setOneShotPreviewCallback(frameCallback);
				}
				break;
			case 4:
				PlayerBridge bridge = (PlayerBridge)first;
				String str = (String)second;
				Intrinsics.checkNotNullParameter(bridge, "this$0");
				Intrinsics.checkNotNullParameter(str, "$videoId");
				PlayerBridge.Host host = bridge.host;
				// Every registered listener gets the same player instance and video id, in the
				// host's iteration order.
				Iterator it = host.getListeners().iterator();
				while (it.hasNext()) {
					((PlayerListener) it.next()).onVideoId(host.getInstance(), str);
				}
				break;
			default:
				YLStampcardFragment yLStampcardFragment = (YLStampcardFragment)first;
				HttpResponse response = (HttpResponse)second;
				Intrinsics.checkNotNullParameter(yLStampcardFragment, "this$0");
				Intrinsics.checkNotNullParameter(response, "$response");
				YLStampcardFragment.access$showStampErrorDialog(yLStampcardFragment, response);
				break;
		}
	}

}
