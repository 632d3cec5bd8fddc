/*
 * Sets the fields of each fragment type whose injector it implements, taking every dependency from
 * the singleton component reached through the parent activity component. Some fragments get ready
 * objects from providers. Others get view model factories as lambdas that read providers only when
 * a view model is built, and a few get objects assembled on the spot, such as a permission manager
 * made by a new FragmentModule for that fragment. Fragments use the activity's view model factory.
 * No field in this class caches a result, so every inject call fetches or builds anew.
 */
package app.injection;

import li.yapp.sdk.features.ar.presentation.view.YLARCoreBaseFragment;
import li.yapp.sdk.features.ar.presentation.view.YLARCoreBaseFragment_GeneratedInjector;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment_GeneratedInjector;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderHistoryFragment;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderHistoryFragment_GeneratedInjector;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment;
import li.yapp.sdk.core.presentation.view.YappliReviewDialogFragment;
import li.yapp.sdk.core.presentation.view.YappliReviewDialogFragment_GeneratedInjector;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment_GeneratedInjector;
import li.yapp.sdk.features.atom.presentation.view.builder.space.DradeZaViewBuilder_Factory;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeVerticalFragment;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeVerticalFragment_GeneratedInjector;
import li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeViewModel;
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment;
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment_GeneratedInjector;
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment;
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment_GeneratedInjector;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookDetailViewModel_Factory;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookDetailViewModel_Factory_Impl;
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel_Factory;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectDetailFragment;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectDetailFragment_GeneratedInjector;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectFreeWordSearchFragment;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectFreeWordSearchFragment_GeneratedInjector;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectListFragment;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectListFragment_GeneratedInjector;
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectListViewModel;
import li.yapp.sdk.features.healthcare.presentation.view.HealthConnectFragment;
import li.yapp.sdk.features.healthcare.presentation.view.HealthConnectFragment_GeneratedInjector;
import li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareViewModel;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment_GeneratedInjector;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment_GeneratedInjector;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment_MembersInjector;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment_GeneratedInjector;
import li.yapp.sdk.features.form2.presentation.view.Form2ListFragment;
import li.yapp.sdk.features.form2.presentation.view.Form2ListFragment_GeneratedInjector;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment_GeneratedInjector;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment_MembersInjector;
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment;
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment_GeneratedInjector;
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment_MembersInjector;
import li.yapp.sdk.features.freelayout.view.YLBioFragment;
import li.yapp.sdk.features.freelayout.view.YLBioFragment_GeneratedInjector;
import li.yapp.sdk.features.news.presentation.view.YLPrSearchFragment;
import li.yapp.sdk.features.news.presentation.view.YLPrSearchFragment_GeneratedInjector;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment_GeneratedInjector;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment_GeneratedInjector;
import li.yapp.sdk.features.point1.presentation.view.YLMypageTwoViewFragment;
import li.yapp.sdk.features.point1.presentation.view.YLMypageTwoViewFragment_GeneratedInjector;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment_GeneratedInjector;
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
import li.yapp.sdk.features.scrollmenu.data.ScrollMenuDataRepository;
import li.yapp.sdk.features.scrollmenu.domain.usecase.GetScrollMenuDataUseCase;
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment;
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment_GeneratedInjector;
import li.yapp.sdk.di.FragmentModule;
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment;
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment_GeneratedInjector;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment_GeneratedInjector;
import li.yapp.sdk.core.presentation.view.dialog.FullScreenDialog;
import li.yapp.sdk.core.presentation.view.dialog.FullScreenDialog_GeneratedInjector;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment_GeneratedInjector;

/**
 * The component of one fragment: it injects the fragment and makes the view model factory of the
 * fragment's view models.
 */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    YLLegalFragment_GeneratedInjector, YLPhotoFragment_GeneratedInjector,
    AtomFragment_GeneratedInjector, YappliReviewDialogFragment_GeneratedInjector,
    YLHomeVerticalFragment_GeneratedInjector, YLScrollMenuFragment_GeneratedInjector,
    YLBookFragment_GeneratedInjector, YLBookDetailFragment_GeneratedInjector,
    YLEcConnectListFragment_GeneratedInjector, YLEcConnectFreeWordSearchFragment_GeneratedInjector,
    YLNotificationFragment_GeneratedInjector, YLNotificationDialogFragment_GeneratedInjector,
    YLEcConnectDetailFragment_GeneratedInjector,
    TabWebViewFragment_GeneratedInjector, YLCustomDetailFragment_GeneratedInjector,
    Form2Fragment_GeneratedInjector, Form2InputPagerFragment_GeneratedInjector,
    Form2InputPageFragment_GeneratedInjector, Form2ListFragment_GeneratedInjector,
    YLCouponFragment_GeneratedInjector, YLCouponDetailFragment_GeneratedInjector,
    YLProductFragment_GeneratedInjector, YLProductDetailVerticalFragment_GeneratedInjector,
    YLBioFragment_GeneratedInjector, YLPrSearchFragment_GeneratedInjector,
    YLMypageTwoViewFragment_GeneratedInjector,
    HealthConnectFragment_GeneratedInjector,
    YLShopFragment_GeneratedInjector, FullScreenDialog_GeneratedInjector,
    YLBarcodeReaderFragment_GeneratedInjector, YLBarcodeReaderHistoryFragment_GeneratedInjector,
    YLARCoreBaseFragment_GeneratedInjector, YLPointCardFragment_GeneratedInjector {
  // The parent component; its appComponent field is the only path this class has to the singleton
  // graph.
  public final ActivityComponentImpl activityComponent;

  public final Fragment fragment;

  public FragmentComponentImpl(ActivityComponentImpl activityComponent, Fragment fragment) {
    this.activityComponent = activityComponent;
    this.fragment = fragment;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegates to the activity, so a fragment's Hilt view models use the same key set and builder
    // path as its activity's.
    return activityComponent.getHiltInternalFactoryFactory();
  }

  // Nothing is injected for this fragment type; the other empty methods below are likewise present
  // only to satisfy their injector interfaces.
  @Override
  public void injectYLLegalFragment(YLLegalFragment fragment) {
  }

  /** The photo screen's view model factory: a view model for the album id, on the graph's use case. */
  @Override
  public void injectYLPhotoFragment(YLPhotoFragment fragment) {
    // The lambda captures this component, not a use case. The photo use case provider is read on
    // every call, so each id passed in yields a new view model over whatever that provider returns
    // then.
    fragment.viewModelFactory = id -> new YLPhotoViewModel(
        activityComponent.appComponent.photoUseCaseProvider.get(), id);
  }

  /** The atom screen's page builder, with the builders of the graph's view blueprints. */
  @Override
  public void injectAtomFragment(AtomFragment fragment) {
    // The page builder is made once, at injection, from the map of composable builders that the
    // singleton component assembles.
    fragment.viewBuilder = DradeZaViewBuilder_Factory.newInstance(AppComponentImpl.composableBuilderMap(activityComponent.appComponent));
  }

  @Override
  public void injectForm2Fragment(Form2Fragment fragment) {
  }

  @Override
  public void injectForm2InputPagerFragment(Form2InputPagerFragment fragment) {
  }

  @Override
  public void injectForm2InputPageFragment(Form2InputPageFragment fragment) {
    // A fresh FragmentModule is created and given this fragment, so the permission manager is made
    // for this fragment instance rather than taken from the graph.
    Form2InputPageFragment_MembersInjector.injectPermissionManager(fragment, new FragmentModule().permissionManager(fragment));
  }

  @Override
  public void injectForm2ListFragment(Form2ListFragment fragment) {
  }

  @Override
  public void injectYappliReviewDialogFragment(YappliReviewDialogFragment fragment) {
  }

  /** The slideshow's view model factory: a view model for the settings URL, on the graph's use case. */
  @Override
  public void injectYLHomeVerticalFragment(YLHomeVerticalFragment fragment) {
    // The id comes first in this constructor, whereas the photo view model takes it last. The use
    // case provider is read per view model.
    fragment.viewModelFactory = id -> new HomeViewModel(
        id, activityComponent.appComponent.animationLayoutUseCaseProvider.get());
  }

  /** The scroll menu's use case, on the graph's data source and mapper. */
  @Override
  public void injectYLScrollMenuFragment(YLScrollMenuFragment fragment) {
    // The repository and use case are built anew on each injection, while the remote data source
    // and mapper come from the graph's providers.
    AppComponentImpl app = activityComponent.appComponent;
    fragment.getScrollMenuData = new GetScrollMenuDataUseCase(new ScrollMenuDataRepository(
        app.scrollMenuRemoteDataSourceProvider.get(), app.scrollMenuDataMapperProvider.get()));
  }

  /** The book shelf's view model, on the graph's use case. */
  @Override
  public void injectYLBookFragment(YLBookFragment fragment) {
    // The field stores a provider, not a view model. The fragment decides when to call get(), and
    // the book use case provider is consulted only then.
    fragment.viewModelProvider = YLBookViewModel_Factory.create(activityComponent.appComponent.bookUseCaseProvider);
  }

  /** The book detail's view model factory: a view model for the book id and SKU. */
  @Override
  public void injectYLBookDetailFragment(YLBookDetailFragment fragment) {
    // create() yields a provider of the assisted factory, and get() takes the factory out of it.
    // The book detail use case provider inside is read when the factory builds a view model.
    fragment.viewModelFactory = BookDetailViewModel_Factory_Impl.create(
        BookDetailViewModel_Factory.create(activityComponent.appComponent.bookDetailUseCaseProvider)).get();
  }

  /** The shop list's view model factory: a view model for the tab's link, on the graph's use cases. */
  @Override
  public void injectYLEcConnectListFragment(YLEcConnectListFragment fragment) {
    AppComponentImpl app = activityComponent.appComponent;
    // The link, content name and callback come from the fragment at creation time. The three use
    // cases are fetched per view model through the captured app reference.
    fragment.viewModelFactory = (uri, contentName, callback) -> new YLEcConnectListViewModel(uri, contentName,
        callback, app.ecConnectListUseCaseProvider.get(), app.favoriteUseCaseProvider.get(),
        app.getEcConnectAppearanceUseCaseProvider.get());
  }

  @Override
  public void injectYLEcConnectFreeWordSearchFragment(YLEcConnectFreeWordSearchFragment fragment) {
  }

  @Override
  public void injectYLNotificationFragment(YLNotificationFragment fragment) {
    // Both values go through the members injector's static setters and are fetched from their
    // providers once, at injection time.
    YLNotificationFragment_MembersInjector.injectUseCase(fragment, activityComponent.appComponent.notificationUseCaseProvider.get());
    YLNotificationFragment_MembersInjector.injectApplicationDesignSettingsUseCase(fragment, activityComponent.appComponent.appDesignSettingsUseCaseProvider.get());
  }

  @Override
  public void injectYLNotificationDialogFragment(YLNotificationDialogFragment fragment) {
    // The dialog receives the HTTP client from the graph's provider.
    YLNotificationDialogFragment_MembersInjector.injectClient(fragment, activityComponent.appComponent.okHttpClientProvider.get());
  }

  @Override
  public void injectYLEcConnectDetailFragment(YLEcConnectDetailFragment fragment) {
  }

  @Override
  public void injectTabWebViewFragment(TabWebViewFragment fragment) {
    // Design settings and Gson come from the component's accessor methods rather than its provider
    // fields.
    fragment.applicationDesignSettingsUseCase =
        activityComponent.appComponent.getApplicationDesignSettingsUseCase();
    fragment.gson = activityComponent.appComponent.gson();
  }

  /** The web page's form values, deep link allow-list, permissions and download client. */
  @Override
  public void injectYLCustomDetailFragment(YLCustomDetailFragment fragment) {
    AppComponentImpl app = activityComponent.appComponent;
    // The auto-complete repository comes from a static helper that takes the component as its
    // argument. The allow-list use case and client are accessor calls, and the permission manager
    // is made for this fragment.
    fragment.webFormAutoCompleteRepository = AppComponentImpl.webFormAutoCompleteRepository(app);
    fragment.allowDeeplinkUseCase = app.allowDeeplinkUseCase();
    fragment.permissionManager = new FragmentModule().permissionManager(fragment);
    fragment.okHttpClient = app.okHttpClient();
  }

  @Override
  public void injectYLCouponFragment(YLCouponFragment fragment) {
  }

  @Override
  public void injectYLCouponDetailFragment(YLCouponDetailFragment fragment) {
  }

  @Override
  public void injectYLProductFragment(YLProductFragment fragment) {
    // This fragment and the vertical product detail fragment below take their catalog use case
    // from the same provider.
    YLProductFragment_MembersInjector.injectCatalogUseCase(fragment, activityComponent.appComponent.catalogUseCaseProvider.get());
  }

  @Override
  public void injectYLProductDetailVerticalFragment(YLProductDetailVerticalFragment fragment) {
    YLProductDetailVerticalFragment_MembersInjector.injectCatalogUseCase(fragment, activityComponent.appComponent.catalogUseCaseProvider.get());
  }

  /** The free layout page's repositories and the activation, for its view model's use case. */
  @Override
  public void injectYLBioFragment(YLBioFragment fragment) {
    AppComponentImpl app = activityComponent.appComponent;
    // Both repositories are fetched from providers once, at injection time.
    fragment.repository = app.bioRepositoryProvider.get();
    fragment.searchBarHistoryRepository = app.searchBarHistoryRepositoryProvider.get();
    // The cast narrows the provider's result to ActivationManager and would throw
    // ClassCastException if the provider returned another type.
    fragment.activationManager = (ActivationManager) app.activationManagerProvider.get();
  }

  @Override
  public void injectYLPrSearchFragment(YLPrSearchFragment fragment) {
    // Fetched once, when the fragment is injected.
    fragment.useCase = activityComponent.appComponent.prSearchUseCaseProvider.get();
  }

  @Override
  public void injectYLMypageTwoViewFragment(YLMypageTwoViewFragment fragment) {
  }

  /** The health care screen's router, and its view model factory: a view model for the layout's address. */
  @Override
  public void injectHealthConnectFragment(HealthConnectFragment fragment) {
    AppComponentImpl app = activityComponent.appComponent;
    // The router is set at injection time. The view model is made later for each id, together with
    // the application object and the health care use case, which is fetched at that point.
    fragment.router = app.routerProvider.get();
    fragment.viewModelFactory = id -> new HealthCareViewModel(
        id, AppComponentImpl.customApplication(app), app.healthCareUseCaseProvider.get());
  }

  @Override
  public void injectYLShopFragment(YLShopFragment fragment) {
  }

  /** A full-screen dialog colours the status bar with the app's design settings. */
  @Override
  public void injectFullScreenDialog(FullScreenDialog fragment) {
    fragment.applicationDesignSettingsUseCase =
        activityComponent.appComponent.getApplicationDesignSettingsUseCase();
  }

  public void injectYLBarcodeReaderFragment(YLBarcodeReaderFragment fragment) {
    // Gets the same per-fragment permission manager as the form input page.
    fragment.permissionManager = new FragmentModule().permissionManager(fragment);
  }

  @Override
  public void injectYLBarcodeReaderHistoryFragment(YLBarcodeReaderHistoryFragment fragment) {
  }

  @Override
  public void injectYLARCoreBaseFragment(YLARCoreBaseFragment fragment) {
    // Gets the same per-fragment permission manager as the barcode reader fragment.
    fragment.permissionManager = new FragmentModule().permissionManager(fragment);
  }

  @Override
  public void injectYLPointCardFragment(YLPointCardFragment fragment) {
  }
}
