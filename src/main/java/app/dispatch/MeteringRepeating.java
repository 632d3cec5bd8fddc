/*
 * Builds a minimal repeating preview session. It picks a small output size the camera supports,
 * backs that size with its own SurfaceTexture, and wraps the resulting Surface in a session
 * configuration that uses the preview template. The constructor does everything in order: size
 * choice, buffer sizing, surface creation, release hook, then session build. It leaves config,
 * sessionConfig and surfaceHolder ready for use. The Surface and texture are released only when
 * the holder's surface future succeeds.
 */
package app.dispatch;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.ListenableFuture;

import app.camera.Logger2;
import cameraconfig.ConfigProvider;
import cameraconfig.MutableOptionsContainer;
import cameraconfig.Options;
import cameraconfig.SessionConfigHolder;
import cameraconfig.SurfaceOutputHolder;
import compat.CameraInfoProvider;
import executors.CameraXExecutors;
import futures.FutureCallback;
import futures.Futures;
import workaround.SizeFilterConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class MeteringRepeating
{
	@NonNull
	public final DefaultConfigProvider config;
	@NonNull
	public final SessionConfigHolder sessionConfig;
	public SurfaceOutputHolder surfaceHolder;

	/**
	 * Config source for the session builder that holds nothing but a default capture options
	 * entry.
	 */
	public static final class DefaultConfigProvider
		implements ConfigProvider<androidx.camera.core.r_2>
	{

		@NonNull
		public final MutableOptionsContainer options;

		public DefaultConfigProvider()
		{
			MutableOptionsContainer mutableOptionsContainer = MutableOptionsContainer.create();
			DefaultCaptureOptions defaultCaptureOptions = new DefaultCaptureOptions();
			mutableOptionsContainer.insertOption(ConfigProvider.OPTION_DEFAULT_CAPTURE_OPTIONS, defaultCaptureOptions);
			this.options = mutableOptionsContainer;
		}

		@NonNull
		@Override
		public final Options getOptions()
		{
			return this.options;
		}

	}

	/**
	 * Releases the Surface and its texture together once the holder's surface future completes, so
	 * neither outlives the output that uses it.
	 */
	public static final class SurfaceReleaseCallback
		implements FutureCallback
	{

		public final Surface surface;
		public final SurfaceTexture texture;

		public SurfaceReleaseCallback(Surface surface, SurfaceTexture surfaceTexture)
		{
			this.surface = surface;
			this.texture = surfaceTexture;
		}

		@Override
		public final void onSuccess(Object obj)
		{
			obj = (Void)obj;
			this.surface.release();
			this.texture.release();
		}

		@Override
		public final void onFailure(@NonNull Throwable th)
		{
			// A failed future is not handled; it is turned into an unchecked exception.
			throw new IllegalStateException("Future should never fail. Did it get completed by GC?", th);
		}
	}
	
	public MeteringRepeating(@NonNull CameraInfoProvider cameraInfoProvider, @NonNull PreviewSizeSelector previewSizeSelector)
	{
		final SizeFilterConfig sizeFilterConfig = new SizeFilterConfig();
		this.config = new DefaultConfigProvider();
		SurfaceTexture surfaceTexture = new SurfaceTexture(0);
		// 対応解像度一覧取得
		StreamConfigurationMap map = cameraInfoProvider.getCharacteristic(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
		Size size;
		// Without a stream configuration map, and likewise below without private-format sizes, the
		// size falls back to 0x0, and the texture gets a 0x0 buffer.
		if(map == null)
		{
			Logger2.log(6, "MeteringRepeating");
			size = new Size(0, 0);
		}
		else
		{
			// ImageFormat.PRIVATE = 34
			Size[] outputSizePrivate = map.getOutputSizes(34);
			if(outputSizePrivate != null)
			{
				// The minimum-size filter runs only when the config has a filter and the device
				// matches one specific brand and model; there, sizes that compare below
				// SizeFilterConfig.minSize are dropped.
				if(sizeFilterConfig.filter != null)
				{
					// 優先解像度フィルタを実施する対象機種
					boolean huaweiP30 = "Huawei".equalsIgnoreCase(Build.BRAND) && "mha-l29".equalsIgnoreCase(Build.MODEL);
					if(huaweiP30)
					{
						ArrayList arrayList = new ArrayList();
						// 対応解像度分繰り返す
						for(Size currentSize : outputSizePrivate)
						{
							// 最低解像度以上の場合
							if(SizeFilterConfig.sizeComparator.compare(currentSize, SizeFilterConfig.minSize) >= 0)
							{
								// リストに対応解像度を追加
								arrayList.add(currentSize);
							}
						}
						// 対応解像度リストを配列化
						outputSizePrivate = (Size[])arrayList.toArray(new Size[0]);
					}
				}
				// Arrays.asList is a view over the array, so sorting it also reorders
				// outputSizePrivate, and the loop below walks the sizes in sorted order.
				List asList = Arrays.asList(outputSizePrivate);
				Collections.sort(asList, new SizeComparator());
				Size previewSize = previewSizeSelector.getPreviewSize();
				// プレビュー縦*プレビュー横と640*480どちらか小さい方
				long previewArea = Math.min((long)previewSize.getWidth() * (long)previewSize.getHeight(), 307200L);
				Size previousSize = null;
				Size selectedSize = null;
				// Example with sizes sorted 352x288, 640x480, 1280x720 and target 307200: 640x480
				// matches exactly. With target 200000, 640x480 exceeds it, so 352x288 is chosen.
				// With target 76800, the first size already exceeds it, previousSize is still
				// null, and the fallback below is used.
				for(Size currentSize : outputSizePrivate)
				{
					// 現在解像度の縦*横
					long surfaceArea = (long)currentSize.getWidth() * (long)currentSize.getHeight();
					// 面積が目標と一致すればその解像度、超えた場合は直前の目標以下の解像度を選択
					if(surfaceArea == previewArea)
					{
						selectedSize = currentSize;
						break;
					}
					if(surfaceArea > previewArea)
					{
						if(previousSize != null)
						{
							selectedSize = previousSize;
						}
						break;
					}
					else
					{
						previousSize = currentSize;
					}
				}
				// 選択できなかった場合はソート後の先頭を使う
				size = (selectedSize != null) ? selectedSize : (Size)asList.get(0);
			}
			else
			{
				Logger2.log(6, "MeteringRepeating");
				size = new Size(0, 0);
			}
		}
		Objects.toString(size);
		Logger2.log(3, "MeteringRepeating");
		// サーフェステクスチャのバッファサイズを指定
		surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
		Surface surface = new Surface(surfaceTexture);
		SessionConfigHolder.SessionConfigBuilder sessionConfigBuilder = SessionConfigHolder.SessionConfigBuilder.from(this.config);
		sessionConfigBuilder.captureConfig.templateType = CameraDevice.TEMPLATE_PREVIEW;
		SurfaceOutputHolder surfaceOutputImpl = new SurfaceOutputHolder(surface);
		this.surfaceHolder = surfaceOutputImpl;
		ListenableFuture surfaceFuture = surfaceOutputImpl.getSurface();
		Executor directExecutor = CameraXExecutors.directExecutor();
		// use for Surface release on completion.
		Futures.addCallback(surfaceFuture, new SurfaceReleaseCallback(surface, surfaceTexture), directExecutor);
		// The builder was created from this.config, so the default capture options travel into the
		// built session config along with this surface.
		sessionConfigBuilder.addSurface(this.surfaceHolder);
		this.sessionConfig = sessionConfigBuilder.build();
	}
}
