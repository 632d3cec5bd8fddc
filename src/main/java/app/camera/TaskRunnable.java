/*
 * Packs several unrelated deferred tasks into one Runnable. kind picks the task inside run, and
 * first and second are cast to the types that task needs, so a wrong pairing fails only with a
 * ClassCastException when run. The tasks close one or two objects, forward a listener call,
 * release an audio track and possibly shut down a shared executor, swap a view's surface texture,
 * and clear a carousel's views.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.media.AudioTrack;
import android.util.LongSparseArray;
import android.util.Pair;
import android.view.Surface;

import androidx.camera.core.m_2$b;
import androidx.recyclerview.widget.RecyclerView;

import li.yapp.sdk.features.freelayout.view.YLBioViewHolder$setupCarouselView$1$1;

import xl.Intrinsics;

/**
 * Runnable shared by several small tasks; {@code kind} selects the task and
 * {@code first} and {@code second} hold its operands.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                androidx.camera.core.n_2 primary = (androidx.camera.core.n_2) first;
                androidx.camera.core.n_2 secondary = (androidx.camera.core.n_2) second;
                primary.a();
                // The second object is optional; the first is required and is handled first.
                if (secondary != null) {
                    secondary.a();
                }
                break;
            }

            case 1: {
                m_2$b listenerOwner = (m_2$b) first;
                ((b0.t0_2.a_2) second).b(listenerOwner.this$0);
                break;
            }

            case 2:
                ((a0.i_2) first).getClass();
                throw null;

            case 3:
                u2.x_2.j_2.a((u2.x_2) first, (LongSparseArray) second);
                break;

            case 4: {
                w5.c1_2.a_2 eventListener = (w5.c1_2.a_2) first;
                Pair pair = (Pair) second;
                eventListener.this$0.h.u((Integer) pair.first, (f6.v_2.b_2) pair.second);
                break;
            }

            case 5: {
                AudioTrack audioTrack = (AudioTrack) first;
                r5.f_2 condition = (r5.f_2) second;
                // The finally block runs even if flush or release throws, so the condition is
                // signalled and the pending count drops in every case.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    condition.a();
                    // the shared release executor is shut down once no release is pending
                    synchronized (y5.l_2.d0) {
                        // f0 counts pending releases; for example, two releases bring it from 2 to
                        // 1 and then to 0, and only the last one shuts down e0 and sets it to
                        // null.
                        if (--y5.l_2.f0 == 0) {
                            y5.l_2.e0.shutdown();
                            y5.l_2.e0 = null;
                        }
                    }
                }
                break;
            }

            case 6: {
                m6.j_2 view = (m6.j_2) first;
                SurfaceTexture texture = (SurfaceTexture) second;
                SurfaceTexture oldTexture = view.j;
                Surface oldSurface = view.k_2;
                // The new Surface is made on the incoming texture and stored on the view before
                // any listener hears of it.
                Surface surface = new Surface(texture);
                view.j = texture;
                view.k_2 = surface;
                for (m6.j_2.b_2 listener : view.d) {
                    listener.t(surface);
                }
                // The previous texture and surface are released only after every listener has been
                // given the new surface.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                break;
            }

            default: {
                YLBioViewHolder$setupCarouselView$1$1 layoutManager = (YLBioViewHolder$setupCarouselView$1$1) first;
                RecyclerView.t_2 recycler = (RecyclerView.t_2) second;
                Intrinsics.f(layoutManager, "this$0");
                Intrinsics.f(recycler, "$recycler");

                // All views go back to the recycler before recycler.b() runs and i0 is set.
                layoutManager.removeAndRecycleAllViews(recycler);
                recycler.b();
                layoutManager.i0 = true;
                break;
            }
        }
    }
}
