/*
 * Keeps an ordered deque of back-press callbacks and routes each back event to the newest enabled
 * one, or else to the runnable given at construction. Callbacks join directly through b, or
 * through a, which ties them to a lifecycle so they are added on start and removed on stop or
 * destroy. Each registration yields a cancellable that takes the callback out again. On API 33 and
 * later, one platform callback is kept registered with e only while some callback is enabled. d
 * recomputes this after each add, removal or enabled change, and f records whether it is currently
 * registered.
 */
package androidx.activity;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.i0_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnBackPressedDispatcher {
    /**
     * The fallback that c runs when no callback is enabled. It may be null.
     */
    public final Runnable a;
    /**
     * Set only on API 33+. It is installed as each callback's enabled-change listener, so toggling
     * a callback re-runs d.
     */
    public Function0<Unit> c;
    /**
     * The platform callback that forwards back events to c. It is created only on API 33+.
     */
    public OnBackInvokedCallback d;
    public final kl.k<OnBackPressedCallback> b;
    /**
     * d touches the platform only while this is non-null.
     */
    public OnBackInvokedDispatcher e;
    /**
     * True while the platform callback is registered with e, so registration and unregistration
     * each happen once per change of state.
     */
    public boolean f;

    /**
     * Cancellable returned by b. Cancelling it removes the callback from the deque and drops this
     * cancellable from the callback's own list.
     */
    public final class e_2 implements Cancellable {
        public final OnBackPressedCallback d;

        public e_2(OnBackPressedCallback onBackPressedCallback) {
            xl.k.f(onBackPressedCallback, "onBackPressedCallback");
            this.d = onBackPressedCallback;
        }

        @Override
        public final void cancel() {
            OnBackPressedDispatcher dispatcher = OnBackPressedDispatcher.this;
            dispatcher.b.remove(this.d);
            OnBackPressedCallback callback = this.d;
            callback.removeCancellable(this);
            // Clears the listener so later enabled changes no longer re-run d, then runs d so the
            // platform callback is unregistered if no enabled callback remains.
            if (Build.VERSION.SDK_INT >= 33) {
                callback.setEnabledChangedCallback$activity_release(null);
                dispatcher.d();
            }
        }
    }

    /**
     * Wraps the platform register and unregister calls, casting plain Objects to the platform
     * types.
     */
    public static final class c_2 {
        public static final c_2 INSTANCE = new c_2();

        public final OnBackInvokedCallback a(Function0<Unit> onBackInvoked) {
            xl.k.f(onBackInvoked, "onBackInvoked");
            return new o_2(onBackInvoked);
        }

        /**
         * Registers with the given priority. The dispatcher always passes 0.
         */
        public final void b(Object dispatcher, int priority, Object callback) {
            xl.k.f(dispatcher, "dispatcher");
            xl.k.f(callback, "callback");
            ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(priority, (OnBackInvokedCallback) callback);
        }

        public final void c(Object dispatcher, Object callback) {
            xl.k.f(dispatcher, "dispatcher");
            xl.k.f(callback, "callback");
            ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
        }
    }

    /**
     * Lifecycle-bound registration made by a. It observes the lifecycle from construction, and f
     * holds the cancellable for the current started period, if any.
     */
    public final class d_2 implements i0_2, Cancellable {
        public e_2 f;
        public final Lifecycle d;
        public final OnBackPressedCallback e;

        public d_2(Lifecycle lifecycle, OnBackPressedCallback onBackPressedCallback) {
            xl.k.f(onBackPressedCallback, "onBackPressedCallback");
            this.d = lifecycle;
            this.e = onBackPressedCallback;
            lifecycle.a(this);
        }

        @Override
        public final void cancel() {
            // Stops observing, detaches from the callback and cancels any active registration.
            // Clearing f afterwards makes a repeated cancel a no-op for the registration.
            this.d.c(this);
            this.e.removeCancellable(this);
            e_2 current = this.f;
            if (current != null) {
                current.cancel();
            }
            this.f = null;
        }

        // Adds the callback while started and drops it when stopped or destroyed.
        @Override
        public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                this.f = OnBackPressedDispatcher.this.b(this.e);
            } else if (event == Lifecycle.Event.ON_STOP) {
                // Stop cancels the registration but leaves f set, and a later ON_START overwrites
                // it with a fresh one.
                e_2 current = this.f;
                if (current != null) {
                    current.cancel();
                }
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                cancel();
            }
        }
    }

    public OnBackPressedDispatcher(Runnable runnable) {
        this.a = runnable;
        this.b = new kl.k<>();
        // Below API 33, c and d stay null, so d() never reaches the platform.
        if (Build.VERSION.SDK_INT >= 33) {
            final class UpdateRegistration extends xl.m_2 implements Function0 {
                public UpdateRegistration() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    OnBackPressedDispatcher.this.d();
                    return Unit.INSTANCE;
                }
            }
            this.c = new UpdateRegistration();
            final class DispatchBack extends xl.m_2 implements Function0 {
                public DispatchBack() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    OnBackPressedDispatcher.this.c();
                    return Unit.INSTANCE;
                }
            }
            this.d = c_2.INSTANCE.a(new DispatchBack());
        }
    }

    // Registers the system back callback only while at least one callback is enabled.
    public final void d() {
        boolean anyEnabled = false;
        kl.k<OnBackPressedCallback> arrayDeque = this.b;
        // The scan stops at the first enabled callback. An empty deque leaves anyEnabled false.
        if (!(arrayDeque instanceof Collection) || !arrayDeque.isEmpty()) {
            Iterator<OnBackPressedCallback> it = arrayDeque.iterator();
            while (it.hasNext()) {
                if (it.next().isEnabled()) {
                    anyEnabled = true;
                    break;
                }
            }
        }
        OnBackInvokedDispatcher onBackInvokedDispatcher = this.e;
        OnBackInvokedCallback onBackInvokedCallback = this.d;
        // Both values are null below API 33 or before e is assigned, and then nothing is
        // registered.
        if (onBackInvokedDispatcher != null && onBackInvokedCallback != null) {
            c_2 helper = c_2.INSTANCE;
            // For example, with f false, the first enabled callback triggers registration at
            // priority 0. Disabling or removing the last enabled one later unregisters the
            // callback and resets f.
            if (anyEnabled && !this.f) {
                helper.b(onBackInvokedDispatcher, 0, onBackInvokedCallback);
                this.f = true;
            } else if (!anyEnabled && this.f) {
                helper.c(onBackInvokedDispatcher, onBackInvokedCallback);
                this.f = false;
            }
        }
    }

    // Hands the back event to the most recently added enabled callback, else runs the fallback.
    public final void c() {
        Object obj;
        kl.k<OnBackPressedCallback> arrayDeque = this.b;
        // Walks backward from the end so the most recent callback wins. For example, with [A
        // enabled, B disabled, C enabled], C handles the event, and if C is disabled, A does.
        ListIterator<OnBackPressedCallback> listIterator = arrayDeque.listIterator(arrayDeque.size());
        while (true) {
            if (!listIterator.hasPrevious()) {
                obj = null;
                break;
            }
            obj = listIterator.previous();
            if (((OnBackPressedCallback) obj).isEnabled()) {
                break;
            }
        }
        OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) obj;
        if (onBackPressedCallback != null) {
            onBackPressedCallback.handleOnBackPressed();
            return;
        }
        // With no enabled callback and a null fallback, the event is dropped.
        Runnable runnable = this.a;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Does nothing if the lifecycle is already destroyed. Otherwise the callback enters the deque
     * only when ON_START reaches d_2, which then calls b.
     */
    public final void a(LifecycleOwner owner, OnBackPressedCallback onBackPressedCallback) {
        xl.k.f(owner, "owner");
        xl.k.f(onBackPressedCallback, "onBackPressedCallback");
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            // Stored as a cancellable, so callback.remove() also ends the lifecycle observation.
            onBackPressedCallback.addCancellable(new d_2(lifecycle, onBackPressedCallback));
            if (Build.VERSION.SDK_INT >= 33) {
                d();
                onBackPressedCallback.setEnabledChangedCallback$activity_release(this.c);
            }
        }
    }

    /**
     * Appends the callback as the newest handler and returns a cancellable that undoes this
     * registration.
     */
    public final e_2 b(OnBackPressedCallback onBackPressedCallback) {
        xl.k.f(onBackPressedCallback, "onBackPressedCallback");
        this.b.addLast(onBackPressedCallback);
        e_2 callbackCancellable = new e_2(onBackPressedCallback);
        onBackPressedCallback.addCancellable(callbackCancellable);
        // The deque has changed, so d re-evaluates registration now, and the listener keeps it
        // current when the callback is later toggled.
        if (Build.VERSION.SDK_INT >= 33) {
            d();
            onBackPressedCallback.setEnabledChangedCallback$activity_release(this.c);
        }
        return callbackCancellable;
    }
}
