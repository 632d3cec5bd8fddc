/*
 * Single Runnable that picks its action from kind and casts target to match. The caller must pair
 * each kind with a target of the matching type, or run throws ClassCastException.
 */
package app.camera;

import android.view.View;

import com.appsflyer.internal.AFc1tSDK;

import kotlin.jvm.functions.Function0;

import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment;
import media.MediaTask;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DispatchRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Kind 0 calls c on the target.
            case 0:
                ((androidx.camera.core.h_2.h_3) obj).c();
                return;
            // Kind 1 calls dispatch on the MediaTask.
            case 1: {
                MediaTask task = (MediaTask) obj;
                int i2 = MediaTask.Holder.CLASS_INIT;
                task.dispatch();
                return;
            }
            // Kind 2 passes the target to a static method of its own class.
            case 2:
                AFc1tSDK.d((AFc1tSDK) obj);
                return;
            // Kind 3 invokes a Kotlin lambda that takes no arguments.
            case 3: {
                Function0 function0 = (Function0) obj;
                function0.invoke();
                return;
            }
            // Every other kind, not only 4, treats the target as a View and enables it again.
            default: {
                View view = (View) obj;
                int i3 = YLStampcardFragment.MyAdapter.CLASS_INIT;
                view.setEnabled(true);
                return;
            }
        }
    }
}
