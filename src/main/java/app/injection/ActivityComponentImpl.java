/*
 * Pairs one activity with the singleton component and serves Hilt's activity-level needs. It sets
 * fields on each activity type whose injector it implements, gives the activity's view model
 * lookups a factory, and hands out builders for fragment components. Every dependency comes from
 * the singleton component's providers or accessor methods, and this class keeps no state beyond
 * its two references. Fragment components built here keep a reference back to this object and
 * reach the singleton graph through its public appComponent field.
 */
package app.injection;

import li.yapp.sdk.features.ar.presentation.view.YLARCoreActivity;
import li.yapp.sdk.features.ar.presentation.view.YLARCoreActivity_GeneratedInjector;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity_GeneratedInjector;
import dagger.hilt.internal.GeneratedComponent;
import android.app.Activity;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import li.yapp.sdk.YLSplashActivity;
import li.yapp.sdk.YLSplashActivity_GeneratedInjector;
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity;
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity_GeneratedInjector;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.core.presentation.view.YLMainActivity_GeneratedInjector;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity_GeneratedInjector;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFullScreenActivity;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFullScreenActivity_GeneratedInjector;
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity;
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity_GeneratedInjector;
import li.yapp.sdk.features.ebook.presentation.view.YLPdfJsReaderActivity;
import li.yapp.sdk.features.ebook.presentation.view.YLPdfJsReaderActivity_GeneratedInjector;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel_Factory;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel_ViewModelAssistedFactory_Impl;
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity;
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity_GeneratedInjector;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectFreeWordSearchActivity;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectFreeWordSearchActivity_GeneratedInjector;

/**
 * The component of one activity: it injects the activity, makes the view model factory of the
 * activity's view models, and builds its fragments' components.
 */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    YLSplashActivity_GeneratedInjector, YLMainActivity_GeneratedInjector,
    YLWelcomeActivity_GeneratedInjector, YLAuthActivity_GeneratedInjector,
    YLPointCardFullScreenActivity_GeneratedInjector, FullScreenFragmentActivity_GeneratedInjector,
    YLBookReaderActivity_GeneratedInjector, YLPdfJsReaderActivity_GeneratedInjector,
    YLEcConnectFreeWordSearchActivity_GeneratedInjector,
    YLBarcodeReaderActivity_GeneratedInjector, YLARCoreActivity_GeneratedInjector {
  /**
   * Public so that fragment components and view model wiring can reach the singleton graph through
   * this object; every activity and fragment component shares this one instance.
   */
  public final AppComponentImpl appComponent;

  public final Activity activity;

  public ActivityComponentImpl(AppComponentImpl appComponent, Activity activity) {
    this.appComponent = appComponent;
    this.activity = activity;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Builds a new factory on every call from the fixed view model key set and a view model
    // component builder. Each Hilt-made view model is therefore created in its own view model
    // component on the singleton graph.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        ViewModelComponentImpl.viewModelKeys(), appComponent.viewModelComponentBuilder());
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // A new builder on each call. The fragment component it produces holds this activity
    // component, and through it the singleton graph.
    return new FragmentComponentBuilderImpl(this);
  }

  /**
   * No field of this activity type is set here; the method exists to satisfy its injector
   * interface, as do the other empty inject methods below.
   */
  @Override
  public void injectYLSplashActivity(YLSplashActivity activity) {
  }

  @Override
  public void injectYLMainActivity(YLMainActivity activity) {
    // The authentication manager comes from an accessor call and the repository from a provider.
    // Both are fetched once, when the activity is injected, and then kept in the activity's
    // fields.
    activity.authenticationManager = appComponent.authenticationManager();
    activity.authRepository = appComponent.authRepositoryProvider.get();
  }

  @Override
  public void injectYLWelcomeActivity(YLWelcomeActivity activity) {
    activity.welcomeUseCase = appComponent.welcomeUseCaseProvider.get();
  }

  @Override
  public void injectYLAuthActivity(YLAuthActivity activity) {
  }

  /** The book reader's view model factory, on the graph's reader use case. */
  @Override
  public void injectYLPdfJsReaderActivity(YLPdfJsReaderActivity activity) {
  }

  @Override
  public void injectYLBookReaderActivity(YLBookReaderActivity activity) {
    // The inner factory holds suppliers for the application object and the reader use case, which
    // are read only when a view model is actually created. create() returns a provider of the
    // assisted factory, and get() takes the factory out of it for the activity to keep.
    activity.assistedFactory = BookReaderViewModel_ViewModelAssistedFactory_Impl.create(
        BookReaderViewModel_Factory.create(() -> AppComponentImpl.customApplication(appComponent),
            appComponent::bookReaderUseCase)).get();
    // Design settings are taken from the provider at injection time, not when they are later used.
    activity.designSettingsUseCase = appComponent.appDesignSettingsUseCaseProvider.get();
  }

  @Override
  public void injectYLEcConnectFreeWordSearchActivity(YLEcConnectFreeWordSearchActivity activity) {
  }

  @Override
  public void injectYLBarcodeReaderActivity(YLBarcodeReaderActivity activity) {
  }

  @Override
  public void injectYLARCoreActivity(YLARCoreActivity activity) {
  }

  @Override
  public void injectYLPointCardFullScreenActivity(YLPointCardFullScreenActivity activity) {
  }

  @Override
  public void injectFullScreenFragmentActivity(FullScreenFragmentActivity activity) {
  }
}
