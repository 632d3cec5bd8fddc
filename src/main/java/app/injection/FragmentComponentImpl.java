package app.injection;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;
import li.yapp.sdk.features.legal.presentation.YLLegalFragment;
import li.yapp.sdk.features.legal.presentation.YLLegalFragment_GeneratedInjector;
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationDialogFragment;
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationDialogFragment_GeneratedInjector;
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationDialogFragment_MembersInjector;
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationFragment;
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationFragment_GeneratedInjector;
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationFragment_MembersInjector;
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
    YLNotificationFragment_GeneratedInjector, YLNotificationDialogFragment_GeneratedInjector {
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
  public void injectYLNotificationFragment(YLNotificationFragment fragment) {
    YLNotificationFragment_MembersInjector.injectUseCase(fragment, activityComponent.appComponent.notificationUseCaseProvider.get());
    YLNotificationFragment_MembersInjector.injectApplicationDesignSettingsUseCase(fragment, activityComponent.appComponent.appDesignSettingsUseCaseProvider.get());
  }

  @Override
  public void injectYLNotificationDialogFragment(YLNotificationDialogFragment fragment) {
    YLNotificationDialogFragment_MembersInjector.injectClient(fragment, activityComponent.appComponent.okHttpClientProvider.get());
  }
}
