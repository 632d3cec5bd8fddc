/*
 * Hilt base for YLPointCardFragment: onAttach wraps the fragment's context once, then injects the
 * fragment through the component of a lazily built FragmentComponentManager. The wrapper is what
 * getContext returns and what inflated views see, and ViewModels default to Hilt's fragment
 * factory. Wrapping has to come before injection, the manager is created at most once, and the
 * injected flag limits injection to one pass per instance.
 */
package li.yapp.sdk.features.point2.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

/**
 * Base class that injects YLPointCardFragment on attach and wraps its context.
 */
public abstract class Hilt_YLPointCardFragment extends YLBaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach by ensureContextWrapper and never replaced here, so later
     * attaches reuse it.
     */
    public ContextWrapper hiltContext;
    /**
     * Null until componentManagerInternal first runs; volatile so a thread that reads it non-null
     * also sees the finished manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager; final so every thread locks the same object.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Set together with the wrapper; when true, getContext keeps returning the wrapper after the
     * base context is gone.
     */
    public boolean usesParentContext;

    @Override
    public FragmentComponentManager componentManager() {
        return componentManagerInternal();
    }

    /**
     * Built by the manager; inject casts it to YLPointCardFragment_GeneratedInjector, so the
     * component has to implement that interface.
     */
    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    /**
     * Called at most once per instance, from inside the lock in componentManagerInternal.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to a different activity than the wrapped one fails this check, because
        // the wrapper is kept.
        Preconditions.checkState(
            this.hiltContext == null || FragmentComponentManager.findActivity(this.hiltContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The context wrapper has to exist before injection runs.
        inject();
    }

    /**
     * Unlike the Activity overload, this one makes no activity check, so a second attach here
     * reuses the first wrapper as it is.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    public final void ensureContextWrapper() {
        // Created only once; the usesParentContext flag is fixed at that moment.
        if (this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null after detach unless the fragment context fix is disabled.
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
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * ViewModels requested without their own factory go through Hilt's fragment factory, which
     * takes the inherited factory as its delegate.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManagerInternal() {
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
            ((YLPointCardFragment_GeneratedInjector) generatedComponent()).injectYLPointCardFragment((YLPointCardFragment) this);
        }
    }
}
