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
 * Base class that injects YLProductDetailVerticalFragment on attach and wraps its context.
 */
public abstract class Hilt_YLProductDetailVerticalFragment extends YLBaseFragment implements fk.b_2 {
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
        // Reattaching to a different activity than the one already wrapped fails this check, since
        // the wrapper is kept from the first attach.
        if (this.hiltContext != null && f_2.b(this.hiltContext) != activity) {
            z = false;
        }
        tg_2.o(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Injection runs only after the context wrapper exists, because the component it reaches
        // may need it.
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once; later attaches reuse it along with the usesParentContext
        // flag.
        if (this.hiltContext == null) {
            this.hiltContext = new h_2(super.getContext(), this);
            this.usesParentContext = zj.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null when detached unless the wrapper was built on a context flagged for parent
        // use.
        if (super.getContext() == null && !this.usesParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.hiltContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the wrapped context, so they can reach this fragment's component.
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return bk.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final f_2 componentManagerInternal() {
        // Double-checked locking; the volatile field makes the created manager visible to other
        // threads.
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
        // The flag is set before injecting so that repeat attaches never inject twice.
        if (!this.injected) {
            this.injected = true;
            ((YLProductDetailVerticalFragment_GeneratedInjector) generatedComponent()).injectYLProductDetailVerticalFragment((YLProductDetailVerticalFragment) this);
        }
    }
}
