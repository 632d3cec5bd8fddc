/*
 * Dispatches one of several deferred actions by an int tag set at construction, casting the stored
 * target to the type each branch needs. The branches clear one-shot callbacks, hand a queued value
 * to its owner under a lock, replay a hover-exit event, show the soft keyboard, pass work to an
 * executor, notify session listeners and run fragment UI steps. Tag and target must match, because
 * a wrong pairing fails with a ClassCastException when run() executes.
 */
package androidx.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import dispatch.PresenterRunnable;

import hover.HoverView;

import kotlin.jvm.functions.Function0;

import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeThumbnailFragment;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectDetailFragment;
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment;

import listeners.Listener;

import pipeline.CallbackHolder;
import pipeline.CompletionCallbackImpl;
import pipeline.Operation;

import presenters.DispatchingPresenter;

import runtime.Intrinsics;

import sessions.Session;

public final class i_2 implements Runnable {

    public final int d;

    public final Object e;

    public i_2(int id, Object target) {
        this.d = id;
        this.e = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int id = this.d;
        switch (id) {
            case 0:
                j_2.a((j_2) this.e);
                return;
            case 1: {
                androidx.camera.core.g_2 owner = (androidx.camera.core.g_2) this.e;
                // All three steps run while holding the monitor of owner.x, and y is set to null
                // before f receives the value taken from it, so this path never passes the same
                // value on twice.
                synchronized (owner.x) {
                    owner.z = null;
                    androidx.camera.core.j_2 queued = owner.y;
                    if (queued != null) {
                        owner.y = null;
                        owner.f(queued);
                    }
                    return;
                }
            }
            case 2: {
                CallbackHolder holder = (CallbackHolder) this.e;
                Operation.CompletionCallback callback = holder.callback;
                // The callback completes at most once: the field is nulled only after complete()
                // returns.
                if (callback != null) {
                    ((CompletionCallbackImpl) callback).complete();
                    holder.callback = null;
                }
                return;
            }
            case 3: {
                HoverView hoverView = (HoverView) this.e;
                // hovering is cleared before the check, so it stays false even when the check
                // below throws.
                hoverView.hovering = false;
                MotionEvent motionEvent = hoverView.lastHoverEvent;
                Intrinsics.checkNotNull(motionEvent);
                // Action code 10 is MotionEvent.ACTION_HOVER_EXIT; any other stored action throws
                // instead of being dispatched.
                if (motionEvent.getActionMasked() != 10) {
                    throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.".toString());
                }
                hoverView.dispatchHover(motionEvent);
                return;
            }
            case 4:
                ((Function0) this.e).invoke();
                return;
            case 5: {
                View view = (View) this.e;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            }
            case 6:
                f_2.h(this.e);
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            case 7: {
                DispatchingPresenter presenter = (DispatchingPresenter) this.e;
                // The presenter's work is wrapped and passed to the presenter's own executor,
                // which decides where and when it runs.
                PresenterRunnable runnable = new PresenterRunnable(presenter);
                presenter.executor.execute(runnable);
                return;
            }
            case 8: {
                Session session = (Session) this.e;
                Intrinsics.checkNotNullParameter(session, "this$0");
                Session.Host host = session.host;
                // getInstance() is called once per listener, so each listener gets the value
                // current at its turn.
                for (Listener listener : host.getListeners()) {
                    listener.onApiChange(host.getInstance());
                }
                return;
            }
            case 9: {
                YLHomeThumbnailFragment fragment = (YLHomeThumbnailFragment) this.e;
                YLHomeThumbnailFragment.Companion companion = YLHomeThumbnailFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View infoImageView = fragment.infoImageView;
                // A null view is reported through throwUninitializedPropertyAccessException before
                // any visibility change happens.
                if (infoImageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("infoImageView");
                    throw null;
                }
                // Visibility 0 is View.VISIBLE: the view is shown, fades from alpha 0 to 1 over
                // 300 ms, and a k built from tag 6 and the fragment is posted to the main looper
                // 1500 ms later.
                infoImageView.setVisibility(0);
                Animation animation = new AlphaAnimation(0.0F, 1.0F);
                animation.setDuration(300L);
                infoImageView.startAnimation(animation);
                new Handler(Looper.getMainLooper()).postDelayed(new k(6, fragment), 1500L);
                return;
            }
            case 10: {
                YLEcConnectDetailFragment fragment = (YLEcConnectDetailFragment) this.e;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only the busy flag changes here, and no view is touched.
                fragment.isBusy = false;
                return;
            }
            // Tag 11 and any tag not listed reach this branch.
            default: {
                YLStampcardFragment fragment = (YLStampcardFragment) this.e;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onScheduledAction();
                return;
            }
        }
    }
}
