package app.injection;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;
import li.yapp.sdk.features.legal.presentation.YLLegalFragment;
import li.yapp.sdk.features.legal.presentation.YLLegalFragment_GeneratedInjector;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment_GeneratedInjector;
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel;
import li.yapp.sdk.di.FragmentModule;
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment;
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment_GeneratedInjector;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment_GeneratedInjector;

/**
 * The component of one fragment: it injects the fragment and makes the view model factory of the
 * fragment's view models.
 */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    YLLegalFragment_GeneratedInjector, YLPhotoFragment_GeneratedInjector,
    TabWebViewFragment_GeneratedInjector, YLCustomDetailFragment_GeneratedInjector {
  public final ActivityComponentImpl activityComponent;

  public final Fragment fragment;

  public FragmentComponentImpl(ActivityComponentImpl activityComponent, Fragment fragment) {
    this.activityComponent = activityComponent;
    this.fragment = fragment;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityComponent.getHiltInternalFactoryFactory();
  }

  @Override
  public void injectYLLegalFragment(YLLegalFragment fragment) {
  }

  /** The photo screen's view model factory: a view model for the album id, on the graph's use case. */
  @Override
  public void injectYLPhotoFragment(YLPhotoFragment fragment) {
    fragment.viewModelFactory = id -> new YLPhotoViewModel(
        activityComponent.appComponent.photoUseCaseProvider.get(), id);
  }

  @Override
  public void injectTabWebViewFragment(TabWebViewFragment fragment) {
    fragment.applicationDesignSettingsUseCase =
        activityComponent.appComponent.getApplicationDesignSettingsUseCase();
    fragment.gson = activityComponent.appComponent.gson();
  }

  /** The web page's form values, deep link allow-list, permissions and download client. */
  @Override
  public void injectYLCustomDetailFragment(YLCustomDetailFragment fragment) {
    AppComponentImpl app = activityComponent.appComponent;
    fragment.webFormAutoCompleteRepository = AppComponentImpl.webFormAutoCompleteRepository(app);
    fragment.allowDeeplinkUseCase = app.allowDeeplinkUseCase();
    fragment.permissionManager = new FragmentModule().permissionManager(fragment);
    fragment.okHttpClient = app.okHttpClient();
  }
}
