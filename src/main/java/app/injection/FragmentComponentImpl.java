package app.injection;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectDetailFragment;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectDetailFragment_GeneratedInjector;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectFreeWordSearchFragment;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectFreeWordSearchFragment_GeneratedInjector;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectListFragment;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectListFragment_GeneratedInjector;
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectListViewModel;
import li.yapp.sdk.features.legal.presentation.YLLegalFragment;
import li.yapp.sdk.features.legal.presentation.YLLegalFragment_GeneratedInjector;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment_GeneratedInjector;
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel;

/**
 * The component of one fragment: it injects the fragment and makes the view model factory of the
 * fragment's view models.
 */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    YLLegalFragment_GeneratedInjector, YLPhotoFragment_GeneratedInjector,
    YLEcConnectListFragment_GeneratedInjector, YLEcConnectFreeWordSearchFragment_GeneratedInjector,
    YLEcConnectDetailFragment_GeneratedInjector {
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

  /** The shop list's view model factory: a view model for the tab's link, on the graph's use cases. */
  @Override
  public void injectYLEcConnectListFragment(YLEcConnectListFragment fragment) {
    AppComponentImpl app = activityComponent.appComponent;
    fragment.viewModelFactory = (uri, contentName, callback) -> new YLEcConnectListViewModel(uri, contentName,
        callback, app.ecConnectListUseCaseProvider.get(), app.favoriteUseCaseProvider.get(),
        app.getEcConnectAppearanceUseCaseProvider.get());
  }

  @Override
  public void injectYLEcConnectFreeWordSearchFragment(YLEcConnectFreeWordSearchFragment fragment) {
  }

  @Override
  public void injectYLEcConnectDetailFragment(YLEcConnectDetailFragment fragment) {
  }
}
