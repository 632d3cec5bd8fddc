/*
 * Once a capture session is configured, creates an ImageWriter on the session's input surface and
 * stores it on the owning ReprocessingController; a failed configuration leaves the owner
 * untouched.
 */
package app.dispatch;

import android.hardware.camera2.CameraCaptureSession;
import android.media.ImageWriter;
import android.view.Surface;

import androidx.annotation.NonNull;

public final class ImageWriterSessionCallback
	extends CameraCaptureSession.StateCallback
{

	public final ReprocessingController owner;

	public ImageWriterSessionCallback(ReprocessingController reprocessingController)
	{
		this.owner = reprocessingController;
	}

	@Override
	public final void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession)
	{
	}

	@Override
	public final void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession)
	{
		// getInputSurface returns null for a session created without an input configuration, so
		// only reprocessable sessions get a writer.
		Surface inputSurface = cameraCaptureSession.getInputSurface();
		if(inputSurface != null)
		{
			// 入力サーフェスがある場合のみImageWriterを作成
			ImageWriter newInstance = ImageWriter.newInstance(inputSurface, 1);
			this.owner.imageWriter = newInstance;
		}
	}
}
