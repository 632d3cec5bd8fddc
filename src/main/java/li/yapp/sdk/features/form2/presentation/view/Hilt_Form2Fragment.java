/*
 * Base fragment that hooks Form2Fragment into Hilt: each attach wraps the host context, then
 * fetches the fragment component and injects Form2Fragment's fields a single time. The component
 * manager is built lazily under a lock and is shared by componentManager and generatedComponent.
 * The context wrapper is built once and returned by getContext, while inflaters get their own
 * wrapper, and default view model creation is routed through Hilt's fragment factory.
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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

@Instrumented
public abstract class Hilt_Form2Fragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Trace object handed in by the instrumentation agent through _nr_setTrace.
   */
  public Trace _nr_trace;

  /**
   * Holds the FragmentGetContextFix check result; when true, getContext returns the wrapper even
   * while the platform context is null.
   */
  public boolean contextReady;

  public ContextWrapper contextWrapper;

  /**
   * Volatile so the unlocked null check in componentManagerInstance sees a fully built manager
   * from another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Stops inject from running twice when both onAttach overloads reach it.
   */
  public boolean injected = false;

  public Hilt_Form2Fragment() {
  }

  public Hilt_Form2Fragment(int paramInt) {
    super(paramInt);
  }

  public GeneratedComponentManager<?> componentManager() {
    return componentManagerInstance();
  }

  /**
   * Wrapper must exist before inject, since injection can read getContext.
   */
  public void onAttach(Context paramContext) {
    super.onAttach(paramContext);
    initContextWrapper();
    inject();
  }

  /**
   * Double-checked locking: the outer check skips the lock once the manager exists, the inner
   * check stops two threads that both saw null from creating two managers.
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
    // Fails when the fragment was attached earlier to a different activity, because the cached
    // wrapper and injected fields belong to the first one; a first attach, or a reattach to the
    // same activity, passes.
    Preconditions.checkState((wrapper == null || FragmentComponentManager.findActivity(wrapper) == paramActivity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  public Context getContext() {
    // Null only when there is no platform context and contextReady is false, such as before
    // attach; otherwise the wrapper is created if needed and returned.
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
    // Hands the platform default factory to Hilt's fragment factory, so view models this fragment
    // creates by default come through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    // The wrapper is made once; later calls, including after a second attach to the same activity,
    // reuse it.
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }

  public void inject() {
    if (!this.injected) {
      // Set before the call, so a repeated or reentrant inject returns at once.
      this.injected = true;
      ((Form2Fragment_GeneratedInjector)generatedComponent()).injectForm2Fragment((Form2Fragment)this);
    } 
  }

  public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(paramBundle);
    // Views inflated here get a context tied to this fragment rather than the bare activity
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
