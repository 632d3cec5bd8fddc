/*
 * Session error listener for one camera id and size. When the stored camera's i method returns
 * true for that id, it calls z with the size and id, then k.
 */
package app.camera;

import android.util.Size;

import cameraimpl.SessionConfig;

public final class SessionOpenTask implements SessionConfig.ErrorListener {
    public final androidx.camera.core.s_2 camera;
    public final String cameraId;
    public final Size size;

    public SessionOpenTask(androidx.camera.core.s_2 camera, String str, Size size2) {
        this.camera = camera;
        this.cameraId = str;
        this.size = size2;
    }

    @Override
    public final void onError() {
        androidx.camera.core.s_2 camera = this.camera;
        String str = this.cameraId;
        if (camera.i(str)) {
            camera.z(this.size, str);
            camera.k();
        }
    }
}
