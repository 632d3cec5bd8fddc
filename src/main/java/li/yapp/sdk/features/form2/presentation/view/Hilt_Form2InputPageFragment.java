/*
 * Base fragment that hooks Form2InputPageFragment into Hilt: attaching builds a context wrapper
 * and then injects the fragment's fields once through the fragment component. The component
 * manager is made lazily under a lock and is reached by both componentManager and
 * generatedComponent. getContext serves the cached wrapper, the layout inflater is cloned with a
 * fragment-bound context, and default view model creation passes through Hilt's fragment factory.
 */
package li.yapp.sdk.features.form2.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

@Instrumented
public abstract class Hilt_Form2InputPageFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Trace set by the instrumentation agent via _nr_setTrace.
   */
  public Trace _nr_trace;

  /**
   * Result of the FragmentGetContextFix check; true lets getContext keep returning the wrapper
   * when the platform context is null.
   */
  public boolean contextReady;

  public ContextWrapper contextWrapper;

  /**
   * Volatile so a thread skipping the lock still sees a completely constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards against a second injection when both onAttach overloads call inject.
   */
  public boolean injected = false;

  public GeneratedComponentManager<?> componentManager() {
    return componentManagerInstance();
  }

  /**
   * Wrapper first, then injection, since injected code may call getContext.
   */
  public void onAttach(Context paramContext) {
    super.onAttach(paramContext);
    initContextWrapper();
    inject();
  }

  /**
   * Double-checked locking: only the first caller, or threads racing with it, take the lock; the
   * inner check keeps a single manager.
   */
  public final FragmentComponentManager componentManagerInstance() {
    if (this.componentManager == null)
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null)
          this.componentManager = createComponentManager();
      }  
    return this.componentManager;
  }

  public final Object generatedComponent() {
    return componentManagerInstance().generatedComponent();
  }

  public void onAttach(Activity paramActivity) {
    super.onAttach(paramActivity);
    ContextWrapper wrapper = this.contextWrapper;
    // Fails if a wrapper already exists for a different activity, since it and the injected fields
    // belong to the earlier host; the first attach and a reattach to the same activity pass.
    Preconditions.checkState((wrapper == null || FragmentComponentManager.findActivity(wrapper) == paramActivity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  public Context getContext() {
    // Null only without a platform context while contextReady is false; otherwise the wrapper is
    // built if missing and returned.
    if (super.getContext() == null && !this.contextReady)
      return null; 
    initContextWrapper();
    return this.contextWrapper;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void _nr_setTrace(Trace paramTrace) {
    try {
      this._nr_trace = paramTrace;
      return;
    } catch (Exception e) {
      return;
    } 
  }

  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the platform default factory to Hilt's fragment factory, so default view models are
    // created through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    // Built once; later calls keep the first wrapper.
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }

  public void inject() {
    if (!this.injected) {
      // Flag set ahead of the call, so a nested or repeated inject does nothing.
      this.injected = true;
      ((Form2InputPageFragment_GeneratedInjector)generatedComponent()).injectForm2InputPageFragment((Form2InputPageFragment)this);
    } 
  }

  public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(paramBundle);
    // Inflated views receive a context bound to this fragment instead of the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
