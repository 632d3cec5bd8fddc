/*
 * Provides the executor that camera work is posted to, backed by a ThreadPoolExecutor that can be
 * swapped out. It starts with a single thread. adjustPoolSize replaces the pool if it has been
 * shut down, then resizes it to the number of available cameras. execute and adjustPoolSize use
 * the same lock, so a task is never handed to a pool while the pool is being replaced.
 */
package app.camera;

import androidx.annotation.NonNull;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import cameraimpl.CameraFactory;

public final class CameraExecutor implements Executor {
    /**
     * Shared by every pool this class creates. The counter is never reset, so thread names keep
     * rising across recreated pools: _0, _1, _2 and so on.
     */
    public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        public final AtomicInteger threadCount = new AtomicInteger(0);

        @NonNull
        @Override // java.util.concurrent.ThreadFactory
        public final Thread newThread(@NonNull Runnable runnable) {
            Thread thread = new Thread(runnable);
            thread.setName(String.format(Locale.US, "CameraX-core_camera_%d", Integer.valueOf(this.threadCount.getAndIncrement())));
            return thread;
        }
    };
    /**
     * Guards reads and replacement of mThreadPoolExecutor. Resizing happens after the lock is
     * released, on the pool captured inside it.
     */
    public final Object mLock = new Object();
    @NonNull
    public ThreadPoolExecutor mThreadPoolExecutor;

    /**
     * The pool starts with one core thread, one maximum thread and an unbounded queue, so tasks
     * run one at a time until adjustPoolSize is called.
     */
    public CameraExecutor() {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), THREAD_FACTORY);
        threadPoolExecutor.setRejectedExecutionHandler(new RejectionHandler());
        this.mThreadPoolExecutor = threadPoolExecutor;
    }

    /**
     * Call this once the camera list is known. A pool that was shut down is replaced here rather
     * than in execute.
     */
    public final void adjustPoolSize(@NonNull CameraFactory cameraFactory) {
        ThreadPoolExecutor threadPoolExecutor2;
        synchronized (this.mLock) {
            if (this.mThreadPoolExecutor.isShutdown()) {
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), THREAD_FACTORY);
                threadPoolExecutor.setRejectedExecutionHandler(new RejectionHandler());
                this.mThreadPoolExecutor = threadPoolExecutor;
            }
            threadPoolExecutor2 = this.mThreadPoolExecutor;
        }
        // Example: three available camera ids set both the core and maximum size to 3. With no
        // ids, Math.max keeps both sizes at 1 instead of 0.
        int max = Math.max(1, cameraFactory.getAvailableCameraIds().size());
        threadPoolExecutor2.setMaximumPoolSize(max);
        threadPoolExecutor2.setCorePoolSize(max);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(@NonNull Runnable runnable) {
        // getClass forces a NullPointerException for a null task before the lock is taken.
        runnable.getClass();
        synchronized (this.mLock) {
            this.mThreadPoolExecutor.execute(runnable);
        }
    }
}
