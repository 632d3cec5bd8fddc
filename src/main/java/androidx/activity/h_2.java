/*
 * Bundles an int tag and a target object into a Runnable whose run() selects one deferred action
 * by the tag and casts the target to the type that action needs. The pairing is fixed at
 * construction, and a mismatch shows up as a ClassCastException only when run() executes.
 */
package androidx.activity;

import com.appsflyer.internal.AFc1tSDK;

import concurrent.Job;

import kotlin.jvm.functions.Function0;

import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment;

import listeners.Listener;

import loading.Controller;
import loading.Wrapper;

import runtime.Intrinsics;

import scheduling.TaskHost;
import scheduling.TaskHostCompanion;

import sessions.Session;

public final class h_2 implements Runnable {

    public final int d;

    public final Object e;

    public h_2(int id, Object target) {
        this.d = id;
        this.e = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int id = this.d;
        Object target = this.e;
        switch (id) {
            case 0:
                g_2.i_2 holder = (g_2.i_2) target;
                Runnable runnable = holder.e;
                // The stored runnable runs at most once: the field is cleared after it runs, so a
                // later run of this case does nothing, but if it throws the field stays set.
                if (runnable != null) {
                    runnable.run();
                    holder.e = null;
                }
                return;
            case 1:
                ((Job) target).execute();
                return;
            case 2:
                Function0 function = (Function0) target;
                TaskHostCompanion companion = TaskHost.Companion;
                function.invoke();
                return;
            case 3:
                f_2.h(target);
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            case 4:
                AFc1tSDK.c((AFc1tSDK) target);
                return;
            case 5:
                Controller controller = ((Wrapper) target).this$0;
                // pending is cleared before refresh() is called, so refresh() runs with the flag
                // already false.
                controller.pending = false;
                controller.refresh();
                return;
            case 6:
                Session session = (Session) target;
                Intrinsics.checkNotNullParameter(session, "this$0");
                Session.Host host = session.host;
                // getInstance() is called once per listener, so each listener receives the value
                // current at its turn.
                for (Listener listener : host.getListeners()) {
                    listener.onReady(host.getInstance());
                }
                return;
            // Tag 7 and any tag not listed end up here.
            default:
                ((YLStampcardFragment) target).onScheduledUpdate();
                return;
        }
    }
}
