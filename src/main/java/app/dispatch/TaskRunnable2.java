/*
 * Runs one of several small deferred tasks chosen by kind on a single target object. Most branches
 * make one call on the target. The longer ones load an emoji font and its metadata and report
 * success or failure to a listener. Another simulates a touch on the home view pager and then
 * schedules its flip animation.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.nio.MappedByteBuffer;
import java.util.Set;

import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFlipAnimationFragment;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFlipAnimationFragment$onResume$1$updateThread$1;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;

public final class TaskRunnable2 implements Runnable {
	public final int kind;
	public final Object target;

	public TaskRunnable2(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				((TimedTask)this.target).getTimestamp();
				return;
			case 1:
				ag.a_2 future = (ag.a_2)this.target;
				androidx.camera.core.h_2.f_2 defaults = androidx.camera.core.h_2.D;

				future.cancel(true);
				return;
			case 2:
				androidx.camera.core.s_2 controller = (androidx.camera.core.s_2)this.target;
				androidx.camera.core.s_2.c_2 constants = androidx.camera.core.s_2.s;

				controller.A();
				return;
			case 3:
				k1.o_2 dispatcher = (k1.o_2)this.target;

				k1.o_2.a(dispatcher);
				return;
			case 4:
				androidx.emoji2.text.g_2.b_2 loader = (androidx.emoji2.text.g_2.b_2)this.target;
				// With no listener left there is nobody to notify, so loading is skipped.
				synchronized (loader.d) {
					if (loader.h == null) {
						return;
					}
				}
				try {
					j4.m_2 result = loader.d();
					int code = result.e;
					if (code == 2) {
						synchronized (loader.d) {
						}
					}
					// Any non-zero fetch code throws, and the outer catch turns it into a failure
					// callback.
					if (code != 0) {
						throw new RuntimeException("fetchFonts result is not OK. (" + code + ")");
					}

					androidx.emoji2.text.h_2 metadata;
					try {
						int traceFlag = i4.l_2.a;
						// Each a call opens a named trace section that the matching b call closes,
						// also on the error path before rethrowing.
						i4.l_2.a_2.a("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
						androidx.emoji2.text.g_2.a_2 config = loader.c;
						Context context = loader.a;
						config.getClass();
						j4.m_2[] ok = { result};
						Typeface typeface = d4.f_2.a.b(context, ok,
								0);

						MappedByteBuffer buffer = d4.m_2.e(
								loader.a, result.a);
						// Building the metadata needs both the typeface and the mapped font file.
						if (buffer == null || typeface == null) {
							throw new RuntimeException("Unable to open file.");
						}
						try {
							i4.l_2.a_2.a("EmojiCompat.MetadataRepo.create");
							metadata = new androidx.emoji2.text.h_2(typeface, a5.h_2.a(buffer));
						} catch (Throwable e) {
							int i3 = i4.l_2.a;
							i4.l_2.a_2.b();
							throw e;
						}

						i4.l_2.a_2.b();
					} catch (Throwable e) {
						int j = i4.l_2.a;
						i4.l_2.a_2.b();
						throw e;
					}

					i4.l_2.a_2.b();
					// The listener is read again under the lock, since it may have been cleared
					// while loading ran.
					synchronized (loader.d) {
						androidx.emoji2.text.d_2.i_2 listener = loader.h;
						if (listener != null) {
							listener.b(metadata);
						}
					}
					// loader.b() runs after both success and failure, once the listener has been
					// told.
					loader.b();
					return;
				} catch (Throwable thr) {
					synchronized (loader.d) {
						androidx.emoji2.text.d_2.i_2 listener2 = loader.h;
						if (listener2 != null) {
							listener2.a(thr);
						}
					}
					loader.b();
					return;
				}
			case 5:
				x5.r_2 controller2 = (x5.r_2)this.target;

				x5.b_2.a_2 snapshot = controller2.K();
				// The event code 1028 and an invoker built on the same snapshot are passed
				// together.
				controller2.P(snapshot, 1028,
						new EventInvoker(4, snapshot));
				controller2.i.d();
				return;
			case 6:
				a6.o_2 manager = (a6.o_2)this.target;
				Set<Integer> eventTypes = a6.o_2.z0;

				manager.D();
				return;
			case 7:
				f6.c0_2 controller3 = (f6.c0_2)this.target;

				controller3.g0 = true;
				return;
			case 8:
				YLHomeFlipAnimationFragment thiz = (YLHomeFlipAnimationFragment)this.target;
				int stable = YLHomeFlipAnimationFragment.$stable;

				xl.k.f(thiz, "this$0");

				long currentTime = SystemClock.uptimeMillis();
				View viewPager = thiz.viewPager;
				if (viewPager == null) {
					xl.k.n("viewPager");
					throw null;
				}
				// Usable width is the measured width minus both paddings: a width of 1080 with 24
				// on each side gives 1032, and the animation gets three times that, 3096.
				int maxValue = (viewPager.getMeasuredWidth() - viewPager.getPaddingLeft()) -
						viewPager.getPaddingRight();
				View viewPager2 = thiz.viewPager;
				if (viewPager2 == null) {
					xl.k.n("viewPager");
					throw null;
				}
				// Action 0 is MotionEvent.ACTION_DOWN at (10, 10), stamped with the current uptime
				// that the posted update also receives.
				MotionEvent middleMotionEvent = MotionEvent.obtain(currentTime, currentTime, 0,
						10f, 10f, 0);
				// An IllegalArgumentException from dispatch is ignored, so the animation is still
				// scheduled.
				try {
					YLHomeFlipAnimationFragment.TouchEventChanger touchEventChanger =
							thiz.touchEventChanger;
					if (touchEventChanger == null) {
						xl.k.n("touchEventChanger");
						throw null;
					}
					xl.k.c(middleMotionEvent);
					touchEventChanger.dispatchTouchEvent(middleMotionEvent);
				} catch (IllegalArgumentException e2) {
					// ignored
				}
				// The update runs on the main looper 10 ms later and receives this same handler.
				Handler handler = new Handler(Looper.getMainLooper());
				handler.postDelayed(new YLHomeFlipAnimationFragment$onResume$1$updateThread$1(
						maxValue * 3,
						currentTime,
						thiz,
						handler), 10L);
				return;
			default:
				o5.o_2 format = (o5.o_2)this.target;

				xl.k.f(format, "$videoFormat");

				YLAuthActivity.GLSupport.INSTANCE.setVideoSize(format.t, format.u);
				return;
		}
	}
}
