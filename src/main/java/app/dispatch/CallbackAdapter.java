/*
 * Adapts one object to several callback interfaces and routes each call to the owner given at
 * construction. In c and invoke, kind picks the branch and so decides which type owner is cast to.
 * The other methods always cast owner to one fixed type, so each instance must be built with the
 * owner type its caller's interface expects. The branches fire an auto-exposure precapture burst
 * or record a release completer, return fragment results to their fragments, and forward loading
 * and event notices to listeners.
 */
package app.dispatch;

import android.app.Activity;
import android.app.Application;
import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;

import java.util.Collections;

import app.pointcard.view.PointCardResult;
import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment;
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment;
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard;

public final class CallbackAdapter implements p3.b_2.c_2,
		androidx.camera.core.m_2.e_2, r5.o_2.b_2, r5.o_2.a_2, xb.b_2.a_2,
		e.b_2,
		androidx.fragment.app.j0_2 {
	/**
	 * Only c and invoke read this: 0 in c means precapture and 4 in invoke means loading notice,
	 * and any other value takes the default branch.
	 */
	public final int kind;
	public final Object owner;

	public CallbackAdapter(int kind, Object owner) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final String c(p3.b_2.a_2 completer) {
		int id = this.kind;
		Object obj = this.owner;
		switch (id) {
			case 0:
				CaptureSequence.Holder holder = (CaptureSequence.Holder)obj;
				final CameraState state = holder.camera.state;
				// An inactive camera fails the completer at once, but the pending flag below is
				// still set on both paths.
				if (!state.active) {
					completer.b(new z.i_2.a_2("Camera is not active."));
				} else {
					b0.c0_2.a_2 builder = new b0.c0_2.a_2();
					builder.c = state.templateType;
					builder.e = true;
					b0.a1_2 container = b0.a1_2.E();
					// Value 1 is Camera2's CONTROL_AE_PRECAPTURE_TRIGGER_START, so the one-request
					// burst starts exposure metering, with the completer attached as its callback.
					container.H(
							s.a_2.D(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER),
							Integer.valueOf(1));
					builder.c(new s.a_2(
							b0.e1_2.D(container)));
					builder.b(new ProtobufTag(completer));

					state.session.captureBurst(Collections.singletonList(builder.d()));
				}
				holder.flags.pending = true;
				return "AePreCapture";
			default:
				ReleaseTracker tracker = (ReleaseTracker)obj;
				// The null check and the store run under the tracker's lock, so two callers cannot
				// both find the slot empty.
				synchronized (tracker.lock) {
					l4.h_2.f("Release completer expected to be null",
							tracker.releaseCompleter == null);
					tracker.releaseCompleter = completer;
					return "Release[session=" + tracker + "]";
				}
		}
	}

	@Override
	public final Object execute() {
		return ((wb.c_2)this.owner).n();
	}

	@Override
	public final void b(Object target, o5.n_2 flags) {
		w5.g0_2 impl = (w5.g0_2)this.owner;

		o5.e0_2.c_2 listener = (o5.e0_2.c_2)target;
		int i = w5.g0_2.m0;
		impl.getClass();
		listener.onEvents(impl.f, new o5.e0_2.b_2(flags));
	}

	@Override
	public final void invoke(Object m) {
		switch (this.kind) {
			case 4:
				w5.d1_2 status = (w5.d1_2)this.owner;
				o5.e0_2.c_2 listener = (o5.e0_2.c_2)m;
				int i = w5.g0_2.m0;

				listener.onLoadingChanged(status.g);
				listener.onIsLoadingChanged(status.g);
				return;
			default:
				x5.b_2 state = (x5.b_2)m;
				state.getClass();
				return;
		}
	}

	@Override
	public final void a(Object value) {
		YLPointCardFragment thiz = (YLPointCardFragment)this.owner;
		e.a_2 result = (e.a_2)value;

		YLPointCardFragment.Companion companion = YLPointCardFragment.Companion;
		xl.k.f(thiz, "this$0");
		xl.k.f(result, "result");
		thiz.getViewModel().onTransitionFinished();
		// -1 is Activity.RESULT_OK; any other result only ends the view model's transition.
		if (result.d == -1) {
			BaseApplication baseApplication = null;
			Activity activity = thiz.getActivity();
			Application application;
			if (activity != null) {
				application = activity.getApplication();
			} else {
				application = null;
			}
			if (application instanceof BaseApplication) {
				baseApplication = (BaseApplication)application;
			}
			// The result is posted only when the hosting application is a BaseApplication, and a
			// detached fragment skips it.
			if (baseApplication != null) {
				baseApplication.runOnMainActivity(new PointCardResult(result));
			}
			// Any host other than the main activity is finished after the result is posted.
			if (!(thiz.getActivity() instanceof YLMainActivity)) {
				Activity activity2 = thiz.getActivity();
				if (activity2 != null) {
					activity2.finish();
				}
			}
		}
	}

	@Override
	public final void d(Bundle bundle, String key) {
		YLShopMapFragment thiz = (YLShopMapFragment)this.owner;

		YLShopMapFragment.Companion companion = YLShopMapFragment.Companion;
		xl.k.f(thiz, "this$0");
		xl.k.f(key, "<anonymous parameter 0>");

		// A bundle without the index key selects image 0, and nothing happens while detailCard is
		// null.
		int index = bundle.getInt("RESULT_INDEX_KEY", 0);

		YLShopDetailCard v = thiz.detailCard;
		if (v != null) {
			v.setImagePagerItem(index);
		}
	}
}
