package app.dispatch;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** Configures specific parameters for capture. */
public class CaptureSettingsProvider implements b0.c0_2.b_2 {
    /**
     * Shared instance; the class keeps no per-instance state, so one object serves every config.
     */
    public static final CaptureSettingsProvider INSTANCE = new CaptureSettingsProvider();

    /**
     * Seeds the builder from the config's own capture config when it has one. Template type,
     * callback and implementation options are then always taken from the config. With no capture
     * config, the template falls back to -1 and the options start empty.
     */
    @Override
    public void a(@NonNull b0.o0_2 otherConfig,
                                   @NonNull b0.c0_2.a_2 builder) {
        b0.c0_2 captureConfig = otherConfig.w();

        // Default template type and options.
        int templateType = -1;
        b0.f0_2 captureOptions = b0.e1_2.A;

        // Builds a default instance that is not used further.
        b0.d_2 option = b0.c0_2.h;
        HashSet surfaceSet = new HashSet<>();
        b0.a1_2 mutableOptions = b0.a1_2.E();
        ArrayList emptyList = new ArrayList<>();
        b0.r1_2 sourceBundle = b0.b1_2.c();
        ArrayList surfaceList = new ArrayList<>(surfaceSet);
        b0.e1_2 defaultOptions = b0.e1_2.D(mutableOptions);
        b0.r1_2 emptyBundle = b0.r1_2.b;
        ArrayMap bundleMap = new ArrayMap<>();
        for (String key : sourceBundle.b()) {
            bundleMap.put(key, sourceBundle.a(key));
        }
        b0.r1_2 bundleCopy = new b0.r1_2(bundleMap);
        new b0.c0_2(surfaceList, defaultOptions, -1, emptyList, false, bundleCopy, null);

        if (captureConfig != null) {
            templateType = captureConfig.c;
            captureOptions = captureConfig.b;
            builder.a((List) captureConfig.d);
        }
        builder.b = b0.a1_2.F(captureOptions);

        // Always override using the latest capture template type.
        builder.c = (Integer) otherConfig.f(
                s.a_2.z,
                templateType);

        // Always add the capture callback from the config, with a default one as fallback.
        DefaultCaptureCallback callback = new DefaultCaptureCallback();
        // A callback is always added, so the builder gets one even when the config holds none.
        CameraCaptureSession.CaptureCallback defaultCaptureCallback = otherConfig.f(
                s.a_2.D,
                callback);
        builder.b(new CallbackWrapper(defaultCaptureCallback));

        // Add the implementation options read from the config.
        builder.c(y.d_2.a_2.d(otherConfig).c());
    }
}
