/*
 * Holds the enabled flag for a back-press handler, the cancellables that tie it to dispatchers,
 * and an optional listener run on every flag change. Subclasses supply handleOnBackPressed, and
 * remove cancels every registered cancellable, which detaches the callback.
 */
package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class OnBackPressedCallback {
    /**
     * Copy-on-write, so remove can keep iterating while each cancel call removes its own entry
     * from this list.
     */
    public final CopyOnWriteArrayList<Cancellable> b;
    public Function0<Unit> enabledChangedCallback;
    public boolean isEnabled;

    public OnBackPressedCallback(boolean enabled) {
        this.isEnabled = enabled;
        this.b = new CopyOnWriteArrayList<>();
    }

    public final void addCancellable(Cancellable cancellable) {
        xl.k.f(cancellable, "cancellable");
        this.b.add(cancellable);
    }

    public abstract void handleOnBackPressed();

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    public final void remove() {
        for (Cancellable cancellable : this.b) {
            cancellable.cancel();
        }
    }

    public final void removeCancellable(Cancellable cancellable) {
        xl.k.f(cancellable, "cancellable");
        this.b.remove(cancellable);
    }

    /**
     * The listener runs on every call, even when the value is unchanged.
     */
    public final void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
        Function0<Unit> callback = this.enabledChangedCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    public final void setEnabledChangedCallback$activity_release(Function0<Unit> callback) {
        this.enabledChangedCallback = callback;
    }

    public final Function0<Unit> getEnabledChangedCallback$activity_release() {
        return this.enabledChangedCallback;
    }
}
