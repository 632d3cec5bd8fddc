/*
 * Resets the session of the captured object. It disposes the surface held in field o, calls d on
 * field l, and only if i accepts the stored camera id does it rebuild the session config from the
 * id, config and size. The rebuilt config is then installed with w, followed by a call to k.
 */
package app.camera;

import android.util.Size;

/**
 * Releases the current surface and, if the camera id still applies, rebuilds and applies the session config.
 */
public final class ConfigureAction implements b0.k1_2.c_2 {
    public final androidx.camera.core.e_2 camera;
    public final String cameraId;
    public final b0.n0_2 config;
    public final Size size;

    public ConfigureAction(
            androidx.camera.core.e_2 camera,
            String cameraId,
            b0.n0_2 config,
            Size size) {
        this.camera = camera;
        this.cameraId = cameraId;
        this.config = config;
        this.size = size;
    }

    @Override
    public final void a() {
        final androidx.camera.core.e_2 camera = this.camera;
        camera.getClass();
        bi.h_2.d();
        b0.g0_2 disposable = camera.o;
        if (disposable != null) {
            disposable.a();
            // Clearing o after disposal keeps a later reset from disposing the same object twice.
            camera.o = null;
        }
        camera.l.d();
        // If the id is not accepted, the object stays released with no new config.
        if (camera.i(cameraId)) {
            camera.w(camera.x(cameraId, config, size).d());
            camera.k();
        }
    }
}
