/*
 * Base fragment that hooks Form2InputPagerFragment into Hilt: on attach it wraps the host context
 * and then injects the fragment's dependencies once through the fragment component. A lazily
 * created, lock-guarded component manager backs both componentManager and generatedComponent. The
 * single cached wrapper is what getContext returns, inflaters are cloned with a context bound to
 * this fragment, and default view models go through Hilt's fragment factory.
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
public abstract class Hilt_Form2InputPagerFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Trace supplied by the instrumentation agent through _nr_setTrace.
   */
  public Trace _nr_trace;

  /**
   * FragmentGetContextFix check result; when true, getContext returns the wrapper even if the
   * platform context is null.
   */
  public boolean contextReady;

  public ContextWrapper contextWrapper;

  /**
   * Volatile so the lock-free null check in componentManagerInstance never sees a half-built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Keeps inject to one run even when both onAttach overloads call it.
   */
  public boolean injected = false;

  public Hilt_Form2InputPagerFragment() {
  }

  public Hilt_Form2InputPagerFragment(int paramInt) {
    super(paramInt);
  }

  public GeneratedComponentManager<?> componentManager() {
    return componentManagerInstance();
  }

  /**
   * Wrapper must be ready before inject, because injected code may ask for getContext.
   */
  public void onAttach(Context paramContext) {
    super.onAttach(paramContext);
    initContextWrapper();
    inject();
  }

  /**
   * Double-checked locking: the outer check avoids locking once the manager exists, the inner one
   * makes sure racing threads create only one.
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
    // Fails when the fragment is attached to a different activity than the one its cached wrapper
    // belongs to; a first attach (no wrapper yet) or a reattach to the same activity passes.
    Preconditions.checkState((wrapper == null || FragmentComponentManager.findActivity(wrapper) == paramActivity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  public Context getContext() {
    // Null only when the platform context is null and contextReady is false; otherwise the wrapper
    // is made if missing and returned.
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
    // Wraps the platform default factory in Hilt's fragment factory, so default view models come
    // through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    // Only the first call builds the wrapper; later ones keep it.
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }

  public void inject() {
    if (!this.injected) {
      // Marked before injecting, so a reentrant or second call is a no-op.
      this.injected = true;
      ((Form2InputPagerFragment_GeneratedInjector)generatedComponent()).injectForm2InputPagerFragment((Form2InputPagerFragment)this);
    } 
  }

  public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(paramBundle);
    // Views inflated through this inflater see a context tied to this fragment, not only the host
    // activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
