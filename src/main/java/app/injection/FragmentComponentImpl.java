package app.injection;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment;
import li.yapp.sdk.core.presentation.view.YappliReviewDialogFragment;
import li.yapp.sdk.core.presentation.view.YappliReviewDialogFragment_GeneratedInjector;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment_GeneratedInjector;
import li.yapp.sdk.features.atom.presentation.view.builder.space.DradeZaViewBuilder_Factory;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment_GeneratedInjector;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment_GeneratedInjector;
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
    AtomFragment_GeneratedInjector, YappliReviewDialogFragment_GeneratedInjector,
    YLCouponFragment_GeneratedInjector, YLCouponDetailFragment_GeneratedInjector {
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

  /** The atom screen's page builder, with the builders of the graph's view blueprints. */
  @Override
  public void injectAtomFragment(AtomFragment fragment) {
    fragment.viewBuilder = DradeZaViewBuilder_Factory.newInstance(AppComponentImpl.composableBuilderMap());
  }

  @Override
  public void injectYappliReviewDialogFragment(YappliReviewDialogFragment fragment) {
  }

  @Override
  public void injectYLCouponFragment(YLCouponFragment fragment) {
  }

  @Override
  public void injectYLCouponDetailFragment(YLCouponDetailFragment fragment) {
  }
}
