package li.yapp.sdk.features.catalog.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ck.f_2;
import ck.h_2;

import app.codec.tg_2;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

/**
 * Base class that injects YLProductFragment on attach and wraps its context.
 */
public abstract class Hilt_YLProductFragment extends YLBaseFragment implements fk.b_2 {
    public h_2 hiltContext;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean usesParentContext;

    public fk.b_2 componentManager() {
        return componentManagerInternal();
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // Attaching again to a different activity than the wrapped one fails this check, because
        // the wrapper is kept.
        if (this.hiltContext != null && f_2.b(this.hiltContext) != activity) {
            z = false;
        }
        tg_2.o(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The context wrapper has to exist before injection runs.
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    public final void ensureContextWrapper() {
        // Created only once; the usesParentContext flag is fixed at that moment.
        if (this.hiltContext == null) {
            this.hiltContext = new h_2(super.getContext(), this);
            this.usesParentContext = zj.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null after detach unless the wrapper was built from a parent-flagged context.
        if (super.getContext() == null && !this.usesParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.hiltContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated from here see the wrapped context rather than the raw one.
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return bk.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final f_2 componentManagerInternal() {
        // Double-checked creation guarded by componentLock; the volatile field publishes the
        // result.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void inject() {
        // The flag is set first, so a second onAttach skips injection.
        if (!this.injected) {
            this.injected = true;
            ((YLProductFragment_GeneratedInjector) generatedComponent()).injectYLProductFragment((YLProductFragment) this);
        }
    }
}
