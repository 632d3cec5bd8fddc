/*
 * Runnable that performs one UI or camera follow-up action chosen by type. The actions are
 * retrying a camera open, processing a capture request, completing a future with null, waking a
 * render loop, pushing a playback update, or sizing the photo frame preview to the screen
 * orientation. Each branch casts the single target to its own class, so target and type must
 * agree. Any type outside 0 to 5 reaches the preview sizing branch.
 */
package app.dispatch;

import android.util.Size;

import check.Conditions;
import imagecapture.CaptureRequestTask;
import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.databinding.FragmentPhotoFrameBinding;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment;
import li.yapp.sdk.features.photoframe.presentation.view.customview.AutoFitTextureView;
import playerimpl.PlaybackLooper;
import playerimpl.PlayerCore;
import rendering.RenderLoop;
import rendering.RenderUnit;
import settable.ResultFuture;

public final class UiRunnable
	implements Runnable
{
	public final int type;
	public final Object target;

	public UiRunnable(int i, Object obj)
	{
		this.type = i;
		this.target = obj;
	}

	@Override
	public final void run()
	{
		Size size;
		switch(this.type)
		{
			case 0:
				CameraDeviceController.DeviceStateCallback.ReopenTask reopenTask = (CameraDeviceController.DeviceStateCallback.ReopenTask)this.target;
				// A cancelled reopen task does nothing, so cancelling it before it runs stops the
				// reopen entirely.
				if(!reopenTask.cancelled)
				{
					// The owner must be in state 6 when the retry fires, otherwise checkState
					// throws.
					Conditions.checkState(null, reopenTask.outer.owner.state == 6);
					// shouldReopenNow decides between forceOpen and tryOpen, and both are passed
					// true.
					if(reopenTask.outer.shouldReopenNow())
					{
						reopenTask.outer.owner.forceOpen(true);
					}
					else
					{
						reopenTask.outer.owner.tryOpen(true);
					}
				}
				break;
			case 1:
				((CaptureRequestTask)this.target).process();
				break;
			case 2:
				((ResultFuture)this.target).complete(null);
				break;
			case 3:
				((RenderLoop.WakeListener)(RenderUnit.WakeListener)this.target).onWakeup();
				break;
			case 4:
				PlayerCore playerCore = (PlayerCore)this.target;
				// Updates are skipped once the player is released; getClass makes a null callback
				// throw before onUpdate is called.
				if(!playerCore.released)
				{
					PlaybackLooper.Callback callback = playerCore.callback;
					callback.getClass();
					callback.onUpdate(playerCore);
				}
				break;
			case 5:
				androidx.activity.f_2.h(this.target);
				Intrinsics.checkNotNullParameter(null, "this$0");
				throw null;
			default:
				YLPhotoFrameFragment yLPhotoFrameFragment = (YLPhotoFrameFragment)this.target;
				YLPhotoFrameFragment.Companion companion = YLPhotoFrameFragment.Companion;
				Intrinsics.checkNotNullParameter(yLPhotoFrameFragment, "this$0");
				// Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; in landscape the preview
				// keeps width:height, and in portrait width and height are swapped.
				if(yLPhotoFrameFragment.getResources().getConfiguration().orientation == 2)
				{
					FragmentPhotoFrameBinding fragmentPhotoFrameBinding = yLPhotoFrameFragment.binding;
					// binding must be non-null, so this branch must run while the fragment's view
					// exists.
					Intrinsics.checkNotNull(fragmentPhotoFrameBinding);
					AutoFitTextureView autoFitTextureView = fragmentPhotoFrameBinding.cameraPreview;
					size = yLPhotoFrameFragment.previewSize;
					// previewSize is checked for null at each read; if it was never set, an
					// uninitialized-property exception naming previewSize is thrown.
					if(size == null)
					{
						Intrinsics.throwUninitializedPropertyAccessException("previewSize");
						throw null;
					}
					int width = size.getWidth();
					Size size2 = yLPhotoFrameFragment.previewSize;
					if(size2 == null)
					{
						Intrinsics.throwUninitializedPropertyAccessException("previewSize");
						throw null;
					}
					// Example: a 1920x1080 previewSize gives an aspect ratio of 1920:1080 in
					// landscape and 1080:1920 in portrait.
					autoFitTextureView.setAspectRatio(width, size2.getHeight());
				}
				else
				{
					FragmentPhotoFrameBinding fragmentPhotoFrameBinding2 = yLPhotoFrameFragment.binding;
					Intrinsics.checkNotNull(fragmentPhotoFrameBinding2);
					AutoFitTextureView autoFitTextureView2 = fragmentPhotoFrameBinding2.cameraPreview;
					Size size3 = yLPhotoFrameFragment.previewSize;
					if(size3 == null)
					{
						Intrinsics.throwUninitializedPropertyAccessException("previewSize");
						throw null;
					}
					int height2 = size3.getHeight();
					Size size4 = yLPhotoFrameFragment.previewSize;
					if(size4 == null)
					{
						Intrinsics.throwUninitializedPropertyAccessException("previewSize");
						throw null;
					}
					autoFitTextureView2.setAspectRatio(height2, size4.getWidth());
				}
				break;
		}
	}
}
