/*
 * Fans one camera device's state events out to several listeners. The constructor copies the given
 * callbacks into its own list and skips any ExcludedStateCallback. Each of the four overrides
 * walks that list in insertion order and forwards the same event with unchanged arguments. The
 * list is public and mutable, so callbacks added after construction also receive events.
 */
package app.dispatch;

import android.hardware.camera2.CameraDevice;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * {@link CameraDevice.StateCallback} that proxies to multiple {@link CameraDevice.StateCallback}s.
 */
public final class CompositeDeviceStateCallback extends CameraDevice.StateCallback
{
	/**
	 * CameraDevice.StateCallback list
	 */
	public final ArrayList<CameraDevice.StateCallback> callbacks = new ArrayList<>();

	/**
	 * The caller's list is only read, and its entries are copied one by one, so later changes to
	 * that list do not reach this object.
	 */
	public CompositeDeviceStateCallback(@NonNull ArrayList<CameraDevice.StateCallback> callbacks)
	{
		for(CameraDevice.StateCallback stateCallback : callbacks)
		{
			// 除外対象のコールバックは追加しない
			if(!(stateCallback instanceof ExcludedStateCallback))
			{
				this.callbacks.add(stateCallback);
			}
		}
	}

	@Override
	public void onClosed(@NonNull CameraDevice cameraDevice)
	{
		// There is no catch, so a callback that throws stops delivery to every callback after it
		// in the list.
		Iterator<CameraDevice.StateCallback> iterator = this.callbacks.iterator();
		while(iterator.hasNext())
		{
			iterator.next().onClosed(cameraDevice);
		}
	}

	@Override
	public void onDisconnected(@NonNull CameraDevice cameraDevice)
	{
		Iterator<CameraDevice.StateCallback> iterator = this.callbacks.iterator();
		while(iterator.hasNext())
		{
			iterator.next().onDisconnected(cameraDevice);
		}
	}

	@Override
	public void onError(@NonNull CameraDevice cameraDevice, int i)
	{
		// i is the error code reported by the camera and is passed on as is.
		Iterator<CameraDevice.StateCallback> iterator = this.callbacks.iterator();
		while(iterator.hasNext())
		{
			iterator.next().onError(cameraDevice, i);
		}
	}

	@Override
	public void onOpened(@NonNull CameraDevice cameraDevice)
	{
		Iterator<CameraDevice.StateCallback> iterator = this.callbacks.iterator();
		while(iterator.hasNext())
		{
			iterator.next().onOpened(cameraDevice);
		}
	}

}
