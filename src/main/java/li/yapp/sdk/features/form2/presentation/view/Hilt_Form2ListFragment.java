/*
 * Base fragment that hooks Form2ListFragment into Hilt: attaching wraps the host context and then
 * injects the fragment's fields once through the fragment component. The component manager is
 * created lazily under a lock and serves both componentManager and generatedComponent. getContext
 * returns the single cached wrapper, each inflater is cloned with a fragment-bound context, and
 * default view model creation is handed to Hilt's fragment factory.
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
public abstract class Hilt_Form2ListFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Trace stored by the instrumentation agent via _nr_setTrace.
   */
  public Trace _nr_trace;

  /**
   * FragmentGetContextFix check result; when true, getContext returns the wrapper even without a
   * platform context.
   */
  public boolean contextReady;

  public ContextWrapper contextWrapper;

  /**
   * Volatile so the unlocked check in componentManagerInstance sees a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Ensures injection runs once although both onAttach overloads call inject.
   */
  public boolean injected = false;

  public Hilt_Form2ListFragment() {
  }

  public Hilt_Form2ListFragment(int paramInt) {
    super(paramInt);
  }

  public GeneratedComponentManager<?> componentManager() {
    return componentManagerInstance();
  }

  /**
   * The wrapper is set up before inject because injected code may read getContext.
   */
  public void onAttach(Context paramContext) {
    super.onAttach(paramContext);
    initContextWrapper();
    inject();
  }

  /**
   * Double-checked locking: the lock is taken only while the manager is still null, and the inner
   * check stops racing threads from building two.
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
    // Fails when a cached wrapper belongs to a different activity than the one now attaching,
    // since the wrapper and injected fields were made for the old one; a first attach or a
    // reattach to the same activity passes.
    Preconditions.checkState((wrapper == null || FragmentComponentManager.findActivity(wrapper) == paramActivity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  public Context getContext() {
    // Null only with no platform context and contextReady false; otherwise the wrapper is created
    // if needed and returned.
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
    // The platform default factory is passed into Hilt's fragment factory, so default view models
    // come from Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    // Created once; every later call reuses the first wrapper.
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }

  public void inject() {
    if (!this.injected) {
      // Flag flipped before injecting, so a repeated or nested inject returns at once.
      this.injected = true;
      ((Form2ListFragment_GeneratedInjector)generatedComponent()).injectForm2ListFragment((Form2ListFragment)this);
    } 
  }

  public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(paramBundle);
    // Views inflated here get a context bound to this fragment instead of the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
