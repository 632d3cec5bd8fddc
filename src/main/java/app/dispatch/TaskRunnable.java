/*
 * Runs one of several deferred tasks chosen by kind, with first and second as that task's inputs.
 * The branches complete a future from a timed task, push an image through a capture pipeline, and
 * shut down an image processor. Others deliver a surface event, run a command with cleanup
 * afterwards, finish a scheduled job, or give a video surface to the renderer.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.Collections;

import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;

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
		switch (this.kind) {
			case 0:
				TimedTask timedTask = (TimedTask)this.first;
				p3.b_2.a_2 completer = (p3.b_2.a_2)this.second;
				long timestamp = timedTask.getTimestamp();
				e0.g_2.g(true, p3.b_2.a(new TimedSupplier(timedTask, timestamp)),
						completer, d0.a_2.a());
				return;
			case 1:
				((u.w_2.a_2)this.first).getClass();
				throw null;
			case 2:
				z.y_2 pipeline = (z.y_2)this.first;
				androidx.camera.core.j_2 imageProxy = (androidx.camera.core.j_2)this.second;
				boolean isClosed;
				// The closed flag is read under the pipeline lock, but processing happens outside
				// it.
				synchronized (pipeline.h) {
					isClosed = pipeline.i;
				}
				if (!isClosed) {
					Size size = new Size(imageProxy.getWidth(), imageProxy.getHeight());
					pipeline.g.getClass();
					String key = (String) pipeline.g.a().b().iterator().next();
					int bundleId = (Integer) pipeline.g.a().a(key);
					z.h1_2 pr = new z.h1_2(imageProxy, size, pipeline.g);
					// Clearing the pending bundle ties it to this one image, so the next run needs
					// a new bundle set first.
					pipeline.g = null;
					z.i1_2 bundle = new z.i1_2(key, Collections.singletonList(
							bundleId));
					bundle.c(pr);
					try {
						pipeline.b.a(bundle);
					} catch (Exception e) {
						// Failures are logged at level 6 and swallowed, so the busy flag below is
						// still cleared.
						e.getMessage();
						z.v0_2.a(6, "CaptureProcessorPipeline");
					}
				}
				synchronized (pipeline.h) {
					pipeline.j = false;
				}
				pipeline.e();
				return;
			case 3:
				androidx.camera.core.m_2 processor = (androidx.camera.core.m_2)this.first;
				p3.b_2.a_2 comp = (p3.b_2.a_2)this.second;
				synchronized (processor.a) {
					if (!processor.s.isDone()) {
						processor.s.cancel(true);
					}
					processor.q.e();
				}
				// comp may be null; when given, it completes with null after the cancel and
				// cleanup.
				if (comp != null) {
					comp.a(null);
				}
				return;
			case 4:
				l4.a_2 consumer = (l4.a_2)this.first;
				Surface surface = (Surface)this.second;
				androidx.camera.core.b_2 event = new androidx.camera.core.b_2(4, surface);
				consumer.accept(event);
				return;
			case 5:
				Runnable r = (Runnable)this.first;
				androidx.room.y_2 thiz = (androidx.room.y_2)this.second;

				xl.k.f(r, "$command");
				xl.k.f(thiz, "this$0");

				try {
					r.run();
					return;
				} finally {
					// thiz.a() runs even when the command throws, and that exception then still
					// propagates.
					thiz.a();
				}
			case 6:
				JobService service = (JobInfoSchedulerService)this.first;
				JobParameters parameters = (JobParameters)this.second;
				int result = JobInfoSchedulerService.d;
				// false tells the scheduler that this job needs no reschedule.
				service.jobFinished(parameters, false);
				return;
			default:
				SurfaceTexture texture = (SurfaceTexture)this.first;
				o5.o_2 format = (o5.o_2)this.second;

				YLAuthActivity.Companion companion = YLAuthActivity.Companion;
				xl.k.f(texture, "$texture");

				YLAuthActivity.GLSupport.INSTANCE.setSurfaceTexture(texture);

				// A null format sets only the texture and leaves the video size as it was.
				if (format != null) {
					YLAuthActivity.GLSupport.INSTANCE.setVideoSize(format.t, format.u);
				}
				return;
		}
	}
}
