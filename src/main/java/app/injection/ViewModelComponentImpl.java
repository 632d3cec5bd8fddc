/*
 * Supplies Hilt's view model factory with two maps. One maps each view model class to a provider
 * that builds it, and the other maps a class to an assisted factory for view models that take
 * arguments at creation. Every class in the static key set, which the activity component reads,
 * has its entry in exactly one of these maps, so adding a Hilt view model means adding it to the
 * keys and to one map. The provider lambdas read the singleton component's providers only when
 * they run.
 */
package app.injection;

import dagger.hilt.internal.GeneratedComponent;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import java.util.Map;
import javax.inject.Provider;
import li.yapp.sdk.core.presentation.viewmodel.MainActivityViewModel;
import li.yapp.sdk.core.presentation.viewmodel.SplashViewModel;
import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel;
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel;
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel;
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel_Factory;
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel_Factory;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.page.BasicPageBlueprintMapper;
import li.yapp.sdk.features.ebook.presentation.viewmodel.PdfJsReaderViewModel;
import li.yapp.sdk.features.ebook.presentation.viewmodel.PdfJsReaderViewModel_Factory;
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectDetailViewModel;
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectFreeWordSearchViewModel;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;
import li.yapp.sdk.features.coupon.data.YLCouponRepository;
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponDetailUseCase;
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponUseCase;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel;
import li.yapp.sdk.features.legal.data.YLLegalRepository;
import li.yapp.sdk.features.point1.presentation.viewmodel.YLMypageViewModel;
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel;
import li.yapp.sdk.features.legal.presentation.LegalViewModel;
import li.yapp.sdk.features.shop.data.YLShopRemoteDataSource;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel;
import li.yapp.sdk.features.webview.presentation.viewmodel.CustomDetailViewModel;
import li.yapp.sdk.features.webview.presentation.viewmodel.CustomDetailViewModel_Factory;
import li.yapp.sdk.features.webview.presentation.viewmodel.CustomDetailViewModel_Factory_Impl;
import li.yapp.sdk.model.api.YLService;

/**
 * The component of one view model: the map of the app's view models, each built with what the
 * graph holds.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {
  /**
   * The graph that every provider lambda below reads from.
   */
  private final AppComponentImpl appComponent;

  private final SavedStateHandle savedStateHandle;

  private final ViewModelLifecycle viewModelLifecycle;

  /**
   * Created per view model by the view model component builder, which has already checked that the
   * handle and lifecycle are non-null.
   */
  public ViewModelComponentImpl(AppComponentImpl appComponent, SavedStateHandle savedStateHandle,
      ViewModelLifecycle viewModelLifecycle) {
    this.appComponent = appComponent;
    this.savedStateHandle = savedStateHandle;
    this.viewModelLifecycle = viewModelLifecycle;
  }

  /** The view models that Hilt makes; every other one goes to the screen's default factory. */
  public static Map<Class<?>, Boolean> viewModelKeys() {
    // A new immutable map on every call. The builder throws at build() if a class is listed twice,
    // so a duplicate key fails at runtime rather than silently overwriting.
    return ImmutableMap.<Class<?>, Boolean>builder()
        .put(SplashViewModel.class, Boolean.TRUE)
        .put(MainActivityViewModel.class, Boolean.TRUE)
        .put(LegalViewModel.class, Boolean.TRUE)
        .put(YLAuthViewModel.class, Boolean.TRUE)
        .put(AtomViewModel.class, Boolean.TRUE)
        .put(YappliReviewDialogViewModel.class, Boolean.TRUE)
        .put(YLEcConnectFreeWordSearchViewModel.class, Boolean.TRUE)
        .put(YLEcConnectDetailViewModel.class, Boolean.TRUE)
        .put(CustomDetailViewModel.class, Boolean.TRUE)
        .put(Form2ViewModel.class, Boolean.TRUE)
        .put(YLCouponViewModel.class, Boolean.TRUE)
        .put(YLCouponDetailViewModel.class, Boolean.TRUE)
        .put(YLMypageViewModel.class, Boolean.TRUE)
        .put(YLShopViewModel.class, Boolean.TRUE)
        .put(YLBarcodeReaderViewModel.class, Boolean.TRUE)
        .put(YLBarcodeReaderHistoryViewModel.class, Boolean.TRUE)
        .put(YLPointCardViewModel.class, Boolean.TRUE)
        .put(PdfJsReaderViewModel.class, Boolean.TRUE)
        .build();
  }

  @Override
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // The map is rebuilt on each call, but every value is a lambda, so no view model or dependency
    // is created until Hilt calls get() for a class, and each get() makes a new view model.
    // Several entries build small objects inline, such as the legal repository or shop data source
    // over the service provider's result cast to YLService. Those casts throw ClassCastException
    // if the provider returns another type. The coupon and coupon detail entries each build their
    // own use case over their own repository.
    return ImmutableMap.<Class<?>, Provider<ViewModel>>builder()
        .put(SplashViewModel.class, () -> new SplashViewModel(
            AppComponentImpl.customApplication(appComponent),
            appComponent.activationCodeManager(),
            appComponent.authenticationManager(),
            appComponent.welcomeUseCaseProvider.get(),
            appComponent.bigBangUseCaseProvider.get()))
        .put(MainActivityViewModel.class, () -> new MainActivityViewModel(
            appComponent.tabBarSettingsRepositoryProvider.get(),
            appComponent.appDesignSettingsUseCaseProvider.get(),
            appComponent.navigationSettingsRepositoryProvider.get()))
        .put(LegalViewModel.class, () -> new LegalViewModel(
            new YLLegalRepository((YLService) appComponent.serviceProvider.get())))
        .put(YLAuthViewModel.class, () -> new YLAuthViewModel(
            appComponent.authRepositoryProvider.get(), appComponent.authenticationManager()))
        .put(AtomViewModel.class, () -> new AtomViewModel(
            appComponent.fetchPageUseCaseProvider.get(),
            (BasicPageBlueprintMapper) appComponent.atomPageBlueprintProvider.get()))
        .put(YappliReviewDialogViewModel.class, () -> new YappliReviewDialogViewModel(
            AppComponentImpl.reviewUseCase(appComponent)))
        .put(YLEcConnectFreeWordSearchViewModel.class, () -> new YLEcConnectFreeWordSearchViewModel(
            appComponent.ecConnectFreeWordSearchRepositoryProvider.get()))
        .put(YLEcConnectDetailViewModel.class, () -> new YLEcConnectDetailViewModel(
            appComponent.ecConnectDetailUseCaseProvider.get()))
        .put(Form2ViewModel.class, () -> new Form2ViewModel(
            (YLService) appComponent.serviceProvider.get(),
            appComponent.fromLayoutInfoMapperProvider.get(),
            appComponent.inputTextComponentValidatorProvider.get(),
            appComponent.inputSelectComponentValidatorProvider.get(),
            appComponent.inputDateComponentValidatorProvider.get()))
        .put(YLCouponViewModel.class, () -> new YLCouponViewModel(
            AppComponentImpl.customApplication(appComponent),
            new YLCouponUseCase(couponRepository(), appComponent.couponManagerProvider.get()),
            appComponent.favoriteUseCaseProvider.get(),
            appComponent.appDesignSettingsUseCaseProvider.get()))
        .put(YLCouponDetailViewModel.class, () -> new YLCouponDetailViewModel(
            AppComponentImpl.customApplication(appComponent),
            new YLCouponDetailUseCase(couponRepository(), appComponent.couponManagerProvider.get()),
            appComponent.favoriteUseCaseProvider.get(),
            AppComponentImpl.reviewUseCase(appComponent)))
        .put(YLMypageViewModel.class, () -> new YLMypageViewModel(
            appComponent.pointCard1UseCaseProvider.get(),
            appComponent.appDesignSettingsUseCaseProvider.get()))
        .put(YLShopViewModel.class, () -> new YLShopViewModel(
            new YLShopRemoteDataSource((YLService) appComponent.serviceProvider.get()),
            appComponent.favoriteUseCaseProvider.get(),
            appComponent.checkinUseCaseProvider.get()))
        .put(YLBarcodeReaderViewModel.class, () -> YLBarcodeReaderViewModel_Factory.newInstance(
            AppComponentImpl.customApplication(appComponent)))
        .put(YLBarcodeReaderHistoryViewModel.class, () -> YLBarcodeReaderHistoryViewModel_Factory.newInstance(
            appComponent.barcodeReaderHistoryUseCaseProvider.get()))
        .put(YLPointCardViewModel.class, () -> new YLPointCardViewModel(
            (YLService) appComponent.serviceProvider.get()))
        .put(PdfJsReaderViewModel.class, () -> PdfJsReaderViewModel_Factory.newInstance(
            AppComponentImpl.customApplication(appComponent), appComponent.pdfJsReaderUseCaseProvider.get()))
        .build();
  }

  /**
   * A new repository on every call, so the coupon list and coupon detail view models never share
   * one.
   */
  private YLCouponRepository couponRepository() {
    return new YLCouponRepository((YLService) appComponent.serviceProvider.get());
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // Only the custom detail view model goes through an assisted factory. create() wraps the web
    // view use case provider, and get() yields the factory that Hilt later calls with the
    // creation-time arguments; this single-entry map is also built fresh on each call.
    return ImmutableMap.<Class<?>, Object>of(
        CustomDetailViewModel.class, CustomDetailViewModel_Factory_Impl.create(
            CustomDetailViewModel_Factory.create(appComponent.webViewUseCaseProvider)).get());
  }
}
