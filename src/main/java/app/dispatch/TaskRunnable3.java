/*
 * Runs one of several deferred callbacks picked by type, with two untyped arguments. Cases notify
 * a session config listener, push an image source to a state observer, run an image processor and
 * deliver its output or failure on the main thread, hand a loaded typeface to its callback, and
 * report playback counters to a video listener. Any other type handles a tapped shop map marker by
 * moving the shop list to the marker's index and sending an analytics event.
 */
package app.dispatch;

import android.graphics.Typeface;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.camera.CameraStateException;
import cameraimpl.SessionConfigHolder;
import cameraimpl.StateObservable;
import dynamic.ObjectWrappers;
import executors.ExecutorProvider;
import fonts.FontLoader;
import imaging.ImageProcessor;
import imaging.ProcessingCallback;
import interop.PendingCompletion;
import interop.ResultDelivery;
import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.databinding.FragmentShopMapBinding;
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment;
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment;
import li.yapp.sdk.model.gson.YLAnalyticsEvent;
import maps.MapMarker;
import maps.MapRuntimeException;
import mediautil.PlatformInfo;
import playback.Counters;
import video.VideoEventListener;

public final class TaskRunnable3 implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public TaskRunnable3(int i, Object first, Object second) {
        this.type = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
		int taskType = this.type;
		Object tag = null;
		switch (taskType) {
			case 0:
				((SessionConfigHolder.Listener) this.first).onTriggered();
				return;
			case 1:
				PendingCompletion.Handle handle = (PendingCompletion.Handle) this.first;
				handle.getClass();
				throw null;
			case 2:
				androidx.camera.core.k imageSource = (androidx.camera.core.k) this.first;
				StateObservable.Observer observer = (StateObservable.Observer) this.second;
				imageSource.getClass();
				observer.onNewValue(imageSource);
				return;
			case 3:
				ImageProcessor processor = (ImageProcessor) this.first;
				ImageProcessor.Request request = (ImageProcessor.Request) this.second;
				processor.getClass();
				// The callback is taken once before processing so the same object receives either
				// the result or the error.
				ProcessingCallback callback = request.getCallback();
				try {
					request.getCallback().getClass();
					androidx.camera.core.j_2 processed = processor.process(request);
					// Both results and errors are posted to the main-thread executor rather than
					// called on this thread.
					ExecutorProvider.mainThread().execute(new ResultDelivery(1, callback, processed));
					return;
				} catch (CameraStateException error) {
					ExecutorProvider.mainThread().execute(new MiscTaskRunnable(2, callback, error));
					return;
				} catch (RuntimeException failure) {
					CameraStateException cameraStateException = new CameraStateException(0, "Processing failed.", failure);
					ExecutorProvider.mainThread().execute(new MiscTaskRunnable(2, callback, cameraStateException));
					return;
				}
			case 4:
				FontLoader.Callback fontCallback = (FontLoader.Callback) this.first;
				Typeface typeface = (Typeface) this.second;
				fontCallback.onTypefaceReady(typeface);
				return;
			case 5:
				VideoEventListener.Dispatcher dispatcher = (VideoEventListener.Dispatcher) this.first;
				Counters counters = (Counters) this.second;
				dispatcher.getClass();
				synchronized (counters) {
				}
				VideoEventListener listener = dispatcher.listener;
				int sdkInt = PlatformInfo.sdkInt;
				listener.onCountersUpdated(counters);
				return;
			default:
				YLShopMapFragment yLShopMapFragment = (YLShopMapFragment) this.first;
				MapMarker marker = (MapMarker) this.second;
				YLShopMapFragment.Companion companion = YLShopMapFragment.Companion;
				Intrinsics.checkNotNullParameter(yLShopMapFragment, "this$0");
				Intrinsics.checkNotNullParameter(marker, "$marker");
				Object markerTag;
				try {
					// The marker tag comes through a remote wrapper; a RemoteException is rethrown
					// unchecked as MapRuntimeException.
					markerTag = ObjectWrappers.unwrap(marker.delegate.getTag());
				} catch (RemoteException remoteException) {
					throw new MapRuntimeException(remoteException);
				}
				// The tag's string form must parse as an int used as the list position, so a tag
				// of "3" selects item 3; a non-numeric tag throws NumberFormatException.
				int parseInt2 = Integer.parseInt(String.valueOf(markerTag));
				Fragment parentFragment = null;
				// Only the Map transition type moves the list; any other type, or a tap on the
				// item already shown, just removes the progress indicator.
				if (yLShopMapFragment.getMapTransitionType() == YLShopFragment.MapTransitionType.Map) {
					FragmentShopMapBinding fragmentShopMapBinding2 = yLShopMapFragment.binding;
					// binding must be set; an unset binding throws Kotlin's uninitialized-property
					// exception.
					if (fragmentShopMapBinding2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					} else if (fragmentShopMapBinding2.shopList.getCurrentItem() != parseInt2) {
						FragmentShopMapBinding fragmentShopMapBinding3 = yLShopMapFragment.binding;
						if (fragmentShopMapBinding3 != null) {
							fragmentShopMapBinding3.shopList.setCurrentItem(parseInt2);
							// A negative index skips the analytics lookup; the event goes only to
							// a parent that is a YLShopFragment, with category and label each null
							// when the shop has no analytics event.
							if (parseInt2 > -1) {
								YLShopDetailData shopDetail = yLShopMapFragment.getShopPagerAdapter().getCell(parseInt2);
								if (shopDetail != null) {
									Objects.toString(shopDetail);
									Fragment parentFragment2 = yLShopMapFragment.getParentFragment();
									if (parentFragment2 instanceof YLShopFragment) {
										parentFragment = parentFragment2;
									}
									YLShopFragment yLShopFragment = (YLShopFragment) parentFragment;
									if (yLShopFragment != null) {
										YLAnalyticsEvent analyticsEvent = shopDetail.getAnalyticsEvent();
										String category = analyticsEvent != null ? analyticsEvent.getCategory() : null;
										YLAnalyticsEvent analyticsEvent2 = shopDetail.getAnalyticsEvent();
										if (analyticsEvent2 != null) {
											tag = analyticsEvent2.getLabel();
										}
										yLShopFragment.sendEventForShopMapPin(category, (String) tag);
									}
								}
							}
							// This path returns without calling removeProgress, unlike the
							// unchanged-item path below.
							return;
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
					}
				}
				yLShopMapFragment.removeProgress();
				return;
		}
	}
}
