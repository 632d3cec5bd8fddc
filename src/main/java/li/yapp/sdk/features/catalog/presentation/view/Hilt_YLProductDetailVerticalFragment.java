/*
 * Connects the vertical product detail fragment to Hilt. When the fragment attaches, it wraps the
 * host context in a component-aware wrapper and then injects the subclass's dependencies. Both
 * onAttach overloads build the wrapper if it is absent and call inject(), and the injected flag
 * keeps this to one pass even when both overloads run. getContext() and the layout inflater hand
 * out this wrapper instead of the raw host context.
 */
package li.yapp.sdk.features.catalog.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

public abstract class Hilt_YLProductDetailVerticalFragment extends YLBaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Set once by ensureContextWrapper and kept across later attaches; onAttach(Activity) checks
     * it against the new activity.
     */
    public ContextWrapper hiltContext;
    /**
     * Volatile so that the unlocked null check in componentManagerInternal sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injection runs, so a second onAttach call, or a first injection that failed,
     * never injects again.
     */
    public boolean injected = false;
    public boolean usesParentContext;

    @Override
    public FragmentComponentManager componentManager() {
        return componentManagerInternal();
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // A wrapper from an earlier attach must belong to this same activity; otherwise checkState
        // throws IllegalStateException with the message below.
        if (this.hiltContext != null && FragmentComponentManager.findActivity(this.hiltContext) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    public final void ensureContextWrapper() {
        if (this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same base context as the wrapper, and only once, because
            // the enclosing null check skips both lines after the first call.
            this.usesParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the get-context fix is disabled, in which case the
        // wrapper kept from the last attach is returned.
        if (super.getContext() == null && !this.usesParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.hiltContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a wrapper of this fragment gives views inflated from it the
        // same component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested by this fragment are created through Hilt's fragment factory, with
        // the default factory passed along to it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManagerInternal() {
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
        if (!this.injected) {
            // The cast requires this object to be a YLProductDetailVerticalFragment, since
            // injection writes into that subclass's fields.
            this.injected = true;
            ((YLProductDetailVerticalFragment_GeneratedInjector) generatedComponent()).injectYLProductDetailVerticalFragment((YLProductDetailVerticalFragment) this);
        }
    }
}
