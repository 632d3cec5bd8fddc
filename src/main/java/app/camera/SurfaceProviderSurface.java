/*
 * DeferrableSurface that gets its Surface from a future held by a surface request. It passes 34
 * and the given size to the superclass.
 */
package app.camera;

import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;

import cameraimpl.DeferrableSurface;
import listenable.ListenableFuture;

public final class SurfaceProviderSurface extends DeferrableSurface {
    public final androidx.camera.core.q_2 surfaceRequest;

    public SurfaceProviderSurface(androidx.camera.core.q_2 surfaceRequest, Size size) {
        super(34, size);
        this.surfaceRequest = surfaceRequest;
    }

    /**
     * Returns the request's future directly, so callers share it; no new future is created on each
     * call.
     */
    @Override
    @NonNull
    public final ListenableFuture<Surface> provideSurface() {
        return this.surfaceRequest.e;
    }
}
