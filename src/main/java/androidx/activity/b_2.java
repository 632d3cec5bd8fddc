/*
 * Packs an int tag and a target object into one Runnable, so several unrelated deferred actions
 * share a single class. run() switches on the tag, casts the target to the type that branch
 * expects and makes one call or a short sequence of calls on it. The tag and the target must be
 * chosen together, since a mismatched pair fails with a ClassCastException only when run()
 * executes.
 */
package androidx.activity;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.viewpager2.widget.ViewPager2;

import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment;

import presentation.Presenter;

import rendering.Renderer;

import runtime.Intrinsics;

import tasks.LoadTask;

import updates.Updater;

public final class b_2 implements Runnable {
    public final int d;
    public final Object e;

    public b_2(int id, Object target) {
        this.d = id;
        this.e = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int id = this.d;
        Object target = this.e;
        // Tag 3 and any value not listed fall through to the default branch, which treats the
        // target as a ViewPager2.
        switch (id) {
            case 0:
                ((g_2) target).invalidateMenu();
                return;
            case 1:
                ((Presenter) target).refresh();
                return;
            case 2:
                ((LoadTask) target).cancel(true);
                return;
            case 4:
                ((androidx.emoji2.text.g_2.b_2) target).c();
                return;
            case 5:
                Updater updater = (Updater) target;
                // The flag is set before requeue() is called, so requeue() already sees it as
                // true.
                updater.requeuePending = true;
                updater.requeue();
                return;
            case 6:
                Renderer renderer = (Renderer) target;
                Surface surface = renderer.surface;
                // Outputs are only told about the teardown while a surface exists.
                if (surface != null) {
                    for (Renderer.Output output : renderer.outputs) {
                        output.onSurfaceDestroyed();
                    }
                }
                // Texture and surface are released only after the outputs were notified, so each
                // output still has a live surface during its callback; nulling both fields
                // afterwards means a second run notifies and releases nothing.
                SurfaceTexture surfaceTexture = renderer.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                renderer.surfaceTexture = null;
                renderer.surface = null;
                return;
            case 7:
                f_2.h(target);
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            default:
                ViewPager2 pager = (ViewPager2) target;
                YLCustomDetailFragment.Companion companion = YLCustomDetailFragment.Companion;
                pager.setUserInputEnabled(true);
                return;
        }
    }
}
