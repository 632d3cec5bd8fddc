/*
 * Acts as a future resolver whose behaviour, and the types of first and second, depend on kind.
 * Kind 0 starts camera initialization on the runtime's executor. Every other kind stores the
 * completer in an AtomicReference so another part of the code can complete it later.
 */
package app.camera;

import android.content.Context;
import android.os.SystemClock;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import analytics.AnalyticsListener;
import futures.FutureAdapter;
import listeners.ListenerSet;

public final class InitTask implements FutureAdapter.Resolver, ListenerSet.Event {

    public final int kind;
    public final Object first;
    public final Object second;

    public InitTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final String attachCompleter(FutureAdapter.Completer completer) {
        switch (this.kind) {
            // Kind 0 needs first to be the CameraRuntime and second the Context. The start time is
            // read when the completer is attached, so it measures time from this call.
            case 0:
                Executor executor = ((CameraRuntime) this.first).cameraExecutor;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                executor.execute(new InitRetryRunnable((CameraRuntime) this.first, (Context) this.second, executor, completer, elapsedRealtime));
                return "CameraX initInternal";
            // Other kinds need first to be an AtomicReference and second a String. The returned
            // label is that string with "-cancellation" appended.
            default:
                ((AtomicReference) this.first).set(completer);
                return ((String) this.second) + "-cancellation";
        }
    }

    /**
     * Both branches only call getClass on the listener, which throws NullPointerException when it
     * is null.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 2:
                ((AnalyticsListener) obj).getClass();
                return;
            default:
                ((AnalyticsListener) obj).getClass();
                return;
        }
    }
}
