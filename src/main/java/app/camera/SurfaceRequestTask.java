/*
 * Future resolver that stores its completer in the AtomicReference given as completerRef, so other
 * code can complete the future. The label it returns is tag with "-Surface" appended.
 */
package app.camera;

import java.util.concurrent.atomic.AtomicReference;

import analytics.AnalyticsListener;
import futures.FutureAdapter;
import listeners.ListenerSet;

public final class SurfaceRequestTask implements FutureAdapter.Resolver, ListenerSet.Event {

    public final Object completerRef;
    public final Object tag;

    public SurfaceRequestTask(Object obj, Object obj2) {
        this.completerRef = obj;
        this.tag = obj2;
    }

    @Override
    public final String attachCompleter(FutureAdapter.Completer completer) {
        ((AtomicReference) this.completerRef).set(completer);
        return ((String) this.tag) + "-Surface";
    }

    /**
     * Only calls getClass on the listener, which throws NullPointerException when it is null.
     */
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }
}
