/*
 * Builds camera2 capture requests from a capture configuration. buildRequest maps each configured
 * deferrable surface to its real Surface, picks a normal template request or a reprocess request,
 * copies every implementation option onto the builder through applyParameters, adds JPEG rotation
 * and quality when present, then attaches targets and the tag. A null device or an empty surface
 * list yields null instead of a request.
 */
package app.dispatch;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.camera.Logger2;
import cameraimpl.CaptureConfig;
import cameraimpl.CaptureResultHolder;
import cameraimpl.Config;
import cameraimpl.Disposable;
import cameraimpl.OptionsBundle;
import options.CaptureOptions;

public final class CaptureRequestUtil {

	/**
	 * Wraps CameraDevice.createReprocessCaptureRequest, which builds a request that reprocesses
	 * the image behind an earlier result.
	 */
	public static final class ReprocessRequestFactory {
		public static CaptureRequest.Builder createReprocessRequest(@NonNull CameraDevice device, @NonNull TotalCaptureResult inputResult) throws CameraAccessException {
			return device.createReprocessCaptureRequest(inputResult);
		}
	}

	/**
	 * Each option token is used directly as a CaptureRequest.Key; a value the builder rejects with
	 * IllegalArgumentException is logged and skipped, so one bad option does not stop the others.
	 */
	public static void applyParameters(CaptureRequest.Builder builder, Config config) {
		OptionsBundle config2 = CaptureOptions.Builder.from(config).build();
		for (Config.Option option : config2.listOptions()) {
			CaptureRequest.Key key = (CaptureRequest.Key) option.getToken();
			try {
				builder.set(key, config2.retrieveOption(option));
			} catch (IllegalArgumentException e) {
				Objects.toString(key);
				Logger2.log(6, "Camera2CaptureRequestBuilder");
			}
		}
	}

	public static CaptureRequest buildRequest(@NonNull CaptureConfig captureConfig, CameraDevice device, @NonNull HashMap configuredSurfaceMap) throws CameraAccessException {
		if (device == null) {
			return null;
		}
		List<Surface> outputSurfaces = new ArrayList<>();
		// Every surface in the config must appear in configuredSurfaceMap; a single missing one
		// throws instead of quietly dropping a target.
		for (Disposable deferableSurface : captureConfig.getSurfaces()) {
			Surface surface = (Surface) configuredSurfaceMap.get(deferableSurface);
			if (surface == null) {
				throw new IllegalArgumentException("DeferrableSurface not in configuredSurfaceMap");
			}
			outputSurfaces.add(surface);
		}
		if (outputSurfaces.isEmpty()) {
			return null;
		}
		CaptureRequest.Builder builder = null;
		int templateId = captureConfig.templateType;
		CaptureResultHolder tag = captureConfig.resultHolder;
		// Template 5 with a stored capture result builds a reprocess request.
		if (templateId != 5 || tag == null || !(tag.getCaptureResult() instanceof TotalCaptureResult)) {
			// Any template other than 5, a missing holder, or a stored result that is not a
			// TotalCaptureResult falls back to createCaptureRequest with the config's template id.
			Logger2.log(3, "Camera2CaptureRequestBuilder");
			builder = device.createCaptureRequest(templateId);
		} else {
			Logger2.log(3, "Camera2CaptureRequestBuilder");
			TotalCaptureResult totalCaptureResult = (TotalCaptureResult) tag.getCaptureResult();
			builder = ReprocessRequestFactory.createReprocessRequest(device, totalCaptureResult);
		}
		Config config = captureConfig.implementationOptions;
		applyParameters(builder, config);
		// Rotation and quality are set after the generic options, so they overwrite any JPEG
		// values those options carried.
		if (config.containsOption(CaptureConfig.ROTATION_OPTION)) {
			builder.set(CaptureRequest.JPEG_ORIENTATION, (Integer) config.retrieveOption(CaptureConfig.ROTATION_OPTION));
		}
		if (config.containsOption(CaptureConfig.QUALITY_OPTION)) {
			// The option holds an Integer but the key takes a Byte; byteValue keeps the low 8
			// bits, so 90 stays 90 while 300 becomes 44.
			builder.set(CaptureRequest.JPEG_QUALITY, Byte.valueOf(((Integer) config.retrieveOption(CaptureConfig.QUALITY_OPTION)).byteValue()));
		}
		for (Surface s : outputSurfaces) {
			builder.addTarget(s);
		}
		// setTag makes captureConfig.tag readable through getTag on the built request and on
		// results produced from it.
		builder.setTag(captureConfig.tag);
		return builder.build();
	}
}
