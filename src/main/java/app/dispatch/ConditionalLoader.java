/*
 * Turns a boolean into a pending result: true registers a new listener on the store's callback and
 * returns that listener's result, while false or null returns an already-completed null result.
 */
package app.dispatch;

import java.util.Set;

public final class ConditionalLoader implements futures.Mapper {

    public ConditionalLoader(CaptureControl.Store store) {
        this.source = store;
    }

    public final CaptureControl.Store source;

    @Override
    public final concurrent.PendingResult apply(Object obj) {
        Boolean bool = (Boolean) obj;
        CaptureControl.Store store = this.source;
        if (Boolean.TRUE.equals(bool)) {
            long timeout = store.timeout;
            checks.ResultCheck check = new checks.ResultCheck(0);
            Set<core.State> states = CaptureControl.states;
            // The listener takes the store's timeout and a fresh check built with 0, and it is
            // attached to the callback before its result is returned.
            CaptureControl.ResultListener listener = new CaptureControl.ResultListener(timeout, check);
            store.callback.addListener(listener);
            return listener.result;
        }
        return futures.FutureResults.immediate(null);
    }
}
