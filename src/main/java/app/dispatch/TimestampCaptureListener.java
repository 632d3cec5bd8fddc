/*
 * Capture result listener that waits for the frame with a given timestamp. When that frame
 * arrives, matches completes the stored completer with null and returns true; every other frame
 * returns false.
 */
package app.dispatch;

import android.hardware.camera2.TotalCaptureResult;

import completion.FutureAdapter;

public final class TimestampCaptureListener
	implements CaptureControl.ResultListener
{
	public final long timestampNs;
	public final FutureAdapter.Completer completer;

	/**
	 * タイムスタンプ一致のLongとcompleterを保持
	 */
	public TimestampCaptureListener(long timestampNs, FutureAdapter.Completer completer)
	{
		this.timestampNs = timestampNs;
		this.completer = completer;
	}

	@Override
	public final boolean matches(TotalCaptureResult totalCaptureResult)
	{
		// Non-matching results leave the completer pending, and true is only ever returned
		// together with completion.
		if(CaptureControl.matchesTimestamp(totalCaptureResult, this.timestampNs))
		{
			// タイムスタンプが一致したらcompleterを完了する
			this.completer.set(null);
			return true;
		}
		return false;
	}
}
