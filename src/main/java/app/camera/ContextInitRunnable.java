/*
 * Runnable that schedules an InitRetryRunnable on the given executor, passing the runtime's
 * appContext, the completer and a timestamp captured earlier.
 */
package app.camera;

import java.util.concurrent.Executor;

import futures.FutureAdapter;

public final class ContextInitRunnable implements Runnable {
    public final FutureAdapter.Completer completer;
    public final Executor executor;
    public final CameraRuntime initializer;
    public final long timestamp;

    public ContextInitRunnable(CameraRuntime initializer, Executor executor, long timestamp, FutureAdapter.Completer completer) {
        this.initializer = initializer;
        this.executor = executor;
        this.timestamp = timestamp;
        this.completer = completer;
    }

    /**
     * This reuses the stored timestamp instead of reading the clock again, unlike InitTask kind 0,
     * which reads elapsedRealtime when it starts.
     */
    @Override
    public final void run() {
        this.executor.execute(new InitRetryRunnable(this.initializer, this.initializer.appContext, this.executor, this.completer, this.timestamp));
    }
}
