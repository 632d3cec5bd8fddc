/*
 * Builds and holds the application-wide object graph for a Dagger/Hilt setup. The constructor
 * stores nine module instances and creates one provider per binding: a SwitchingProvider tagged
 * with a numeric id, usually wrapped in DoubleCheck so the first get() builds the object and later
 * calls reuse it. When get() runs, SwitchingProvider routes by id to a case that reads modules and
 * other providers through componentSelf. Dependencies are therefore built on demand, in whatever
 * order the first request pulls them. Static helpers build unscoped objects and the class-keyed
 * mapper maps, and the overridden accessors and inject methods hand these objects to the
 * application, services, receivers and child component builders.
 */
package app.injection;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.res.Resources;
import android.webkit.CookieManager;

import com.google.gson.Gson;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import com.google.common.collect.ImmutableMap;
import dagger.internal.MapBuilder;
import java.util.Map;
import com.google.common.collect.ImmutableSet;
import java.util.Set;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import coil.ImageLoader;
import javax.inject.Provider;
import dagger.Lazy;
import li.yapp.YappliApplication;
import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.BaseApplication_MembersInjector;
import li.yapp.sdk.analytics.FirebaseAnalyticsProxy;
import li.yapp.sdk.analytics.YappliDataHubProxy;
import li.yapp.sdk.analytics.YappliDataHubProxy_Worker_AssistedFactory;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.data.AppLaunchInfoRepository;
import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository;
import li.yapp.sdk.core.data.DeeplinkAllowListRepository;
import li.yapp.sdk.core.data.LocationRepository;
import li.yapp.sdk.core.data.NavigationSettingsRepository;
import li.yapp.sdk.core.data.PermissionRepository;
import li.yapp.sdk.core.data.ReviewRepository;
import li.yapp.sdk.core.data.TabBarSettingsRepository;
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository;
import li.yapp.sdk.core.data.YLBigBangRepository;
import li.yapp.sdk.core.data.api.ReviewRemoteDataSource;
import li.yapp.sdk.core.data.datastore.PermissionDataStoreDataSource;
import li.yapp.sdk.core.data.datastore.ReviewDataStoreDataSource;
import li.yapp.sdk.core.data.datastore.WebFormAutoCompleteDataStoreDataSource;
import li.yapp.sdk.core.data.datastore.WebFormAutoCompleteSerializer;
import li.yapp.sdk.core.data.datastore.YLBigBangLocalDataSource;
import li.yapp.sdk.core.data.datastore.YLBigBangRemoteDataSource;
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.core.data.db.di.RoomModule;
import li.yapp.sdk.core.data.db.di.RoomModule_ProvideBarcodeReaderHistoryDaoFactory;
import li.yapp.sdk.core.data.db.di.RoomModule_ProvideBookReaderLocalStateDaoFactory;
import li.yapp.sdk.core.data.db.di.RoomModule_ProvideEcConnectSearchHistoryDaoFactory;
import li.yapp.sdk.core.data.db.di.RoomModule_ProvideNewsSearchHistoryDaoFactory;
import li.yapp.sdk.core.data.db.di.RoomModule_ProvideSearchBarHistoryDaoFactory;
import li.yapp.sdk.core.data.db.di.RoomModule_ProvideYappliAnalyticsDataDaoFactory;
import li.yapp.sdk.core.domain.usecase.AllowDeeplinkUseCase;
import li.yapp.sdk.core.domain.usecase.BigBangUseCase;
import li.yapp.sdk.core.domain.usecase.BillingUseCase;
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase;
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.domain.usecase.ReviewUseCase;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.BillingManager;
import li.yapp.sdk.core.presentation.ReviewDialogManager;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.core.presentation.util.AnywhereActivityResultLauncher;
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;
import li.yapp.sdk.core.receiver.YLGeoFenceBroadcastReceiver;
import li.yapp.sdk.core.receiver.YLGeoFenceBroadcastReceiver_MembersInjector;
import li.yapp.sdk.core.service.YLFirebaseMessagingService;
import li.yapp.sdk.core.support.BillingClientMapper;
import li.yapp.sdk.core.support.BillingClientSecurity;
import li.yapp.sdk.core.util.SKUUtil;
import li.yapp.sdk.di.ApplicationModule;
import li.yapp.sdk.di.ApplicationModule_CustomApplicationFactory;
import li.yapp.sdk.di.ApplicationModule_DownloadManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideCoilImageLoaderFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideCookieManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideDateTimeFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideFusedLocationProviderClientFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideGsonFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideResourcesFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideRoomFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideSettingsClientFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideYLAnalyticsServiceFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideYLDefaultManagerFactory;
import li.yapp.sdk.di.CoroutineModule;
import li.yapp.sdk.di.CoroutineModule_ProvideApplicationCoroutineScopeFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesDefaultDispatcherFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesIoDispatcherFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesMainDispatcherFactory;
import li.yapp.sdk.di.OkHttpClientModule;
import li.yapp.sdk.di.OkHttpClientModule_ProvideOkHttpClientFactory;
import li.yapp.sdk.di.RuntimeConfigModule;
import li.yapp.sdk.di.RuntimeConfigModule_ProvideRuntimeCheckerFactory;
import li.yapp.sdk.di.network.NetworkModule;
import li.yapp.sdk.di.network.NetworkModule_ServiceFactory;
import li.yapp.sdk.features.animationlayout.data.AnimationLayoutRepository;
import li.yapp.sdk.features.animationlayout.domain.AnimationLayoutUseCase;
import li.yapp.sdk.features.atom.data.AtomDataRemoteDataSource;
import li.yapp.sdk.features.atom.data.AtomLayoutRemoteDataSource;
import li.yapp.sdk.features.atom.data.AtomPageRepository;
import li.yapp.sdk.features.atom.data.AtomPropertyRemoteDataSource;
import li.yapp.sdk.features.atom.data.api.mapper.AccessoryMapper;
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper;
import li.yapp.sdk.features.atom.data.api.mapper.BackgroundAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.BlockAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.BorderAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.ButtonAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.DisclosureIndicatorAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.GroupAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.ImageAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.ItemAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.LayoutMapper;
import li.yapp.sdk.features.atom.data.api.mapper.PageAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.SpaceAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.BlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.ButtonBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.CarouselBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.GridBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.HorizontalScrollBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.PointCardBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.TitleBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.TitleButtonBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.VideoBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper;
import li.yapp.sdk.features.atom.domain.entity.block.ButtonBlock;
import li.yapp.sdk.features.atom.domain.entity.block.CarouselBlock;
import li.yapp.sdk.features.atom.domain.entity.block.GridBlock;
import li.yapp.sdk.features.atom.domain.entity.block.HorizontalScrollBlock;
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock;
import li.yapp.sdk.features.atom.domain.entity.block.TitleBlock;
import li.yapp.sdk.features.atom.domain.entity.block.TitleButtonBlock;
import li.yapp.sdk.features.atom.domain.entity.block.UnknownBlock;
import li.yapp.sdk.features.atom.domain.entity.block.VideoBlock;
import li.yapp.sdk.features.atom.domain.entity.group.VerticalGroup;
import li.yapp.sdk.features.atom.domain.entity.group.WrapGroup;
import li.yapp.sdk.features.atom.domain.entity.item.CardAItem;
import li.yapp.sdk.features.atom.domain.entity.item.CardBItem;
import li.yapp.sdk.features.atom.domain.entity.item.CardCItem;
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalAItem;
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalBItem;
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalCItem;
import li.yapp.sdk.features.atom.domain.entity.item.ImageAItem;
import li.yapp.sdk.features.atom.domain.entity.item.TextAItem;
import li.yapp.sdk.features.atom.domain.entity.item.UnknownItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalAItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalBItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalCItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalDItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalEItem;
import li.yapp.sdk.features.atom.domain.entity.item.VideoAItem;
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage;
import li.yapp.sdk.features.atom.domain.entity.space.DradeZa;
import li.yapp.sdk.features.atom.domain.usecase.FetchPageUseCase;
import li.yapp.sdk.features.atom.presentation.entity.block.ButtonBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.GridBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.TitleBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.builder.block.ButtonBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.GridBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.CarouselBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.builder.block.VideoPlayerBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.entity.block.VideoPlayerBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.builder.block.PointCardBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.builder.block.HorizontalScrollBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.TitleBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.TitleButtonBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.ItemViewBuilder;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.UnknownBlockMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group.VerticalGroupMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group.WrapGroupMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.CardAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.CardBItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.CardCItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.HorizontalAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.HorizontalBItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.HorizontalCItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.ImageAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.TextAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.UnknownItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalBItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalCItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalDItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalEItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VideoAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.page.BasicPageBlueprintMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.space.DradeZaMapper;
import li.yapp.sdk.features.auth.AuthenticationManager;
import li.yapp.sdk.features.auth.data.YLAuthRemoteDataSource;
import li.yapp.sdk.features.auth.data.YLAuthRepository;
import li.yapp.sdk.features.auth.data.api.mapper.AuthJSONMapper;
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryLocalDataSource;
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository;
import li.yapp.sdk.features.barcode.domain.usecase.YLBarcodeReaderHistoryUseCase;
import li.yapp.sdk.features.catalog.data.CatalogRemoteDataSource;
import li.yapp.sdk.features.catalog.data.CatalogRepository;
import li.yapp.sdk.features.catalog.data.api.CatalogMapper;
import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase;
import li.yapp.sdk.features.coupon.domain.YLCouponManager;
import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao;
import li.yapp.sdk.features.ebook.data.repository.BookDetailRepository;
import li.yapp.sdk.features.ebook.data.repository.BookDownloadRepository;
import li.yapp.sdk.features.ebook.data.repository.BookPdfJsReaderRepository;
import li.yapp.sdk.features.ebook.data.repository.BookReaderRepository;
import li.yapp.sdk.features.ebook.data.repository.BookRemoteImageRepository;
import li.yapp.sdk.features.ebook.data.repository.BookRemotePdfRepository;
import li.yapp.sdk.features.ebook.data.repository.YLBookRepository;
import li.yapp.sdk.features.ebook.domain.usecase.BookDetailUseCase;
import li.yapp.sdk.features.ebook.domain.usecase.PdfJsReaderUseCase;
import li.yapp.sdk.features.ebook.domain.usecase.YLBookUseCase;
import li.yapp.sdk.features.ecconnect.data.EcConnectFreeWordSearchLocalDataSource;
import li.yapp.sdk.features.ecconnect.data.YLEcConnectFreeWordSearchRepository;
import li.yapp.sdk.features.ecconnect.data.YLEcConnectRemoteDataSource;
import li.yapp.sdk.features.ecconnect.data.YLEcConnectRepository;
import li.yapp.sdk.features.ecconnect.data.YLEcConnectSearchRepository;
import li.yapp.sdk.features.ecconnect.data.api.mapper.ChildQueryParamsMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.SearchItemMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.AppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.ContainerAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.DetailViewAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.EditTextAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.FreeWordSearchViewAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.IconImageAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.ListBorderAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.ListViewAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.PriceTextBoxAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.RadioButtonAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.SearchViewAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.TextAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.ThumbnailImageAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.db.EcConnectSearchHistoryDao;
import li.yapp.sdk.features.ecconnect.domain.usecase.GetEcConnectAppearanceUseCase;
import li.yapp.sdk.features.ecconnect.domain.usecase.YLEcConnectDetailUseCase;
import li.yapp.sdk.features.ecconnect.domain.usecase.YLEcConnectListUseCase;
import li.yapp.sdk.features.favorite.data.YLFavoriteRemoteDataSource;
import li.yapp.sdk.features.favorite.data.YLFavoriteRepository;
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase;
import li.yapp.sdk.features.form2.data.api.mapper.AddressParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.BottomSheetParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.BottomSheetShopParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.DateParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.FromLayoutInfoMapper;
import li.yapp.sdk.features.form2.data.api.mapper.ImageParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.InputTextParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.NameParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.TextParamsMapper;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputDateComponentValidator;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputSelectComponentValidator;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputTextComponentValidator;
import li.yapp.sdk.features.freelayout.YLBioRemoteDataSource;
import li.yapp.sdk.features.freelayout.YLBioRepository;
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryLocalDataSource;
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository;
import li.yapp.sdk.features.freelayout.data.db.SearchBarHistoryDao;
import li.yapp.sdk.features.freelayout.domain.usecase.FreeLayoutPopupUseCase;
import li.yapp.sdk.features.freelayout.view.FreeLayoutPopupLauncher;
import li.yapp.sdk.features.healthcare.data.ApiDataSource;
import li.yapp.sdk.features.healthcare.di.HealthCareModule;
import li.yapp.sdk.features.healthcare.di.HealthCareModule_ProvideHealthCareDataSourceFactory;
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource;
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase;
import li.yapp.sdk.features.introduction.data.WelcomeSettingsRepository;
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase;
import li.yapp.sdk.features.news.data.YLPrSearchHistoryLocalDataSource;
import li.yapp.sdk.features.news.data.YLPrSearchHistoryRepository;
import li.yapp.sdk.features.news.data.YLPrSearchRepository;
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao;
import li.yapp.sdk.features.news.domain.usecase.YLPrSearchUseCase;
import li.yapp.sdk.features.notification.YLNotifier;
import li.yapp.sdk.features.notification.data.YLNotificationLocalDataSource;
import li.yapp.sdk.features.notification.data.YLNotificationRemoteDataSource;
import li.yapp.sdk.features.notification.data.YLNotificationRepository;
import li.yapp.sdk.features.notification.domain.usecase.YLNotificationUseCase;
import li.yapp.sdk.features.photo.data.YLPhotoRemoteDataSource;
import li.yapp.sdk.features.photo.data.YLPhotoRepository;
import li.yapp.sdk.features.photo.domain.usecase.YLPhotoUseCase;
import li.yapp.sdk.features.point1.data.PointCard1Repository;
import li.yapp.sdk.features.point1.domain.PointCard1UseCase;
import li.yapp.sdk.features.point2.di.Point2Module;
import li.yapp.sdk.features.scrollmenu.data.ScrollMenuRemoteDataSource;
import li.yapp.sdk.features.scrollmenu.data.api.mapper.ScrollMenuDataMapper;
import li.yapp.sdk.features.shop.data.CheckinRemoteDataSource;
import li.yapp.sdk.features.shop.data.CheckinRepository;
import li.yapp.sdk.features.shop.data.api.mapper.CheckinMapper;
import li.yapp.sdk.features.shop.domain.usecase.CheckinUseCase;
import li.yapp.sdk.features.video.data.YLVideoRemoteDataSource;
import li.yapp.sdk.features.video.data.YLVideoRepository;
import li.yapp.sdk.features.video.domain.usecase.VideoDetailContentUseCase;
import li.yapp.sdk.features.video.presentation.VideoDetailScreenLauncher;
import li.yapp.sdk.features.webview.data.WebViewRepository;
import li.yapp.sdk.features.webview.domain.WebViewUseCase;
import li.yapp.sdk.misc.YLBoomerangAppSettings;
import li.yapp.sdk.model.YLAdIDManager;
import li.yapp.sdk.model.YLAdIDManager_Factory;
import li.yapp.sdk.model.api.YLAnalyticsService;
import li.yapp.sdk.model.api.YLService;
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao;
import li.yapp.sdk.model.database.YappliAnalyticsDataDao;
import li.yapp.sdk.support.NewRelicSupport;
import li.yapp.sdk.support.YLFirebase;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import androidx.hilt.work.HiltWorkerFactory;

/**
 * Every field is public, so the static helpers, SwitchingProvider and the component builders can
 * read it through a component reference. Raw types appear where a provider's type is fixed only by
 * the (T) cast inside a case, which is why unchecked and rawtypes warnings are suppressed.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class AppComponentImpl extends AppComponent {
  // Always the same object as this. It is kept as a field so it can be passed to each
  // SwitchingProvider and to the activity and view-model component builders.
  public final AppComponentImpl componentSelf = this;

  // The nine module fields are final and set once in the constructor. A case reads the module it
  // needs at build time rather than capturing it when the provider is created.
  public final CoroutineModule coroutineModule;

  public final ApplicationModule applicationModule;

  public final ApplicationContextModule contextHolder;

  // Read by case 4, which builds the YLService from this module and the Application.
  public final NetworkModule networkModule;

  // Read by case 7 when the OkHttpClient is built.
  public final OkHttpClientModule okHttpClientModule;

  // Read by the DAO cases (9, 29, 32, 35, 38 and 62), each together with the scoped
  // RoomDatabaseConfiguration.
  public final RoomModule roomModule;

  // Read by case 18 to obtain the RuntimeChecker for the FCM use case.
  public final RuntimeConfigModule runtimeConfigModule;

  // Read by case 137 when the health-care data source is built.
  public final HealthCareModule healthCareModule;

  public final Point2Module point2Module;

  // Scoped (id 0). The application, the geofence receiver and the tab bar (3), app design (20),
  // deeplink (49) and navigation (181) settings repositories all receive this one CoroutineScope.
  public Provider<CoroutineScope> applicationCoroutineScopeProvider;

  // Kept as the raw SwitchingProvider rather than wrapped in DoubleCheck.provider. As the shown
  // code stands, every get() reruns the network module's service factory for id 4. Callers cast
  // the result to YLService.
  public SwitchingProvider serviceProvider;

  // Scoped (id 5). One default dispatcher is shared by TabBarSettingsRepository, ReviewUseCase and
  // every BillingManager that billingManager() creates.
  public Provider<CoroutineDispatcher> defaultDispatcherProvider;

  // Scoped (id 3). Launch info (6), app design (20), deeplink allow list (49), welcome (169) and
  // navigation (181) settings all take this one instance, and the ActivationManager (2) takes it
  // too.
  public Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider;

  public Provider<AppLaunchInfoRepository> appLaunchInfoRepositoryProvider;

  // Scoped (id 8). The same ad ID manager goes into the HTTP client in case 7 and is returned by
  // ylAdIdManager().
  public Provider<YLAdIDManager> adIdManagerProvider;

  // A raw DelegateFactory rather than a typed Provider. It starts empty and is pointed at the
  // scoped id-2 provider inside the constructor, so every read casts the result to
  // ActivationManager. A get() before setDelegate has run fails instead of returning a manager.
  public DelegateFactory activationManagerProvider;

  // Scoped (id 7). Cases 25 and 59 and the okHttpClient() accessor all receive this one client.
  public Provider<OkHttpClient> okHttpClientProvider;

  // Scoped (id 10). Every DAO case reads this provider, so all the DAOs are obtained from one
  // RoomDatabaseConfiguration.
  public Provider<RoomDatabaseConfiguration> roomDatabaseConfigurationProvider;

  public Provider<YappliAnalyticsDataDao> yappliAnalyticsDataDaoProvider;

  public Provider<YLAnalyticsService> yappliAnalyticsServiceProvider;

  // Holds a provider of the worker's assisted factory. injectApplication puts this provider
  // itself, not its value, into the map given to HiltWorkerFactory.
  public Provider<YappliDataHubProxy_Worker_AssistedFactory> dataHubWorkerFactoryProvider;

  public Provider<YLNotificationRemoteDataSource> notificationRemoteDataSourceProvider;

  public Provider<CoroutineDispatcher> ioDispatcherProvider;

  public Provider<YLNotificationLocalDataSource> notificationLocalDataSourceProvider;

  public Provider<YLNotificationRepository> notificationRepositoryProvider;

  public Provider<YLNotificationUseCase> notificationUseCaseProvider;

  public Provider<YLFirebase> firebaseProvider;

  public Provider<FirebaseCloudMessagingUseCase> fcmUseCaseProvider;

  // Scoped (id 12). Its first get() pulls in the notification chain (13, then 14, then 15 and 16)
  // and the FCM use case (18). Case 18 in turn builds YLFirebase (19) and the ActivationManager
  // (2), so first use of the notifier can construct a large part of the graph.
  public Provider<YLNotifier> notifierProvider;

  public Provider<ApplicationDesignSettingsRepository> appDesignSettingsRepositoryProvider;

  public Provider<GetApplicationDesignSettingsUseCase> appDesignSettingsUseCaseProvider;

  public Provider<ReviewDataStoreDataSource> reviewDataStoreProvider;

  public Provider<YappliDataHubProxy> dataHubProxyProvider;

  public Provider<ReviewDialogManager> reviewDialogManagerProvider;

  // Scoped (id 25). A Coil ImageLoader built over the shared OkHttpClient; the book image and
  // download repositories (60, 61) reuse this instance.
  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<EcConnectSearchHistoryDao> ecConnectSearchHistoryDaoProvider;

  public Provider<EcConnectFreeWordSearchLocalDataSource> ecConnectFreeWordSearchLocalDataSourceProvider;

  public Provider<YLEcConnectFreeWordSearchRepository> ecConnectFreeWordSearchRepositoryProvider;

  public Provider<NewsSearchHistoryDao> newsSearchHistoryDaoProvider;

  public Provider<YLPrSearchHistoryLocalDataSource> prSearchHistoryLocalDataSourceProvider;

  public Provider<YLPrSearchHistoryRepository> prSearchHistoryRepositoryProvider;

  public Provider<BarcodeReaderHistoryDao> barcodeReaderHistoryDaoProvider;

  public Provider<YLBarcodeReaderHistoryLocalDataSource> barcodeReaderHistoryLocalDataSourceProvider;

  public Provider<YLBarcodeReaderHistoryRepository> barcodeReaderHistoryRepositoryProvider;

  public Provider<SearchBarHistoryDao> searchBarHistoryDaoProvider;

  public Provider<SearchBarHistoryLocalDataSource> searchBarHistoryLocalDataSourceProvider;

  public Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider;

  public Provider<WebFormAutoCompleteSerializer> webFormAutoCompleteSerializerProvider;

  // The data store (id 39) is scoped, but webFormAutoCompleteRepository() wraps it in a new
  // repository on each call.
  public Provider<WebFormAutoCompleteDataStoreDataSource> webFormAutoCompleteDataStoreProvider;

  // Scoped (id 26). Building it gathers the four scoped search/history repositories plus a new web
  // form auto-complete repository.
  public Provider<YLBoomerangAppSettings> boomerangAppSettingsProvider;

  public Provider<AnywhereActivityResultLauncher> anywhereActivityResultLauncherProvider;

  public Provider<NewRelicSupport> newRelicSupportProvider;

  public Provider<YLFavoriteRemoteDataSource> favoriteRemoteDataSourceProvider;

  public Provider<YLFavoriteRepository> favoriteRepositoryProvider;

  public Provider<FirebaseAnalyticsProxy> firebaseAnalyticsProxyProvider;

  public Provider<Router> routerProvider;

  public Provider<BillingClientSecurity> billingClientSecurityProvider;

  public Provider<DeeplinkAllowListRepository> deeplinkAllowListRepositoryProvider;

  public Provider<AllowDeeplinkUseCase> allowDeeplinkUseCaseProvider;

  public Provider<VideoDetailContentUseCase> videoDetailContentUseCaseProvider;

  public Provider<VideoDetailScreenLauncher> videoDetailScreenLauncherProvider;

  public Provider<YLBioRemoteDataSource> bioRemoteDataSourceProvider;

  public Provider<YLBioRepository> bioRepositoryProvider;

  public Provider<FreeLayoutPopupUseCase> freeLayoutPopupUseCaseProvider;

  public Provider<YLAuthRemoteDataSource> authRemoteDataSourceProvider;

  public Provider<AuthJSONMapper> authJSONMapperProvider;

  public Provider<YLAuthRepository> authRepositoryProvider;

  public Provider<BookReaderRepository> bookReaderRepositoryProvider;

  public Provider<BookRemotePdfRepository> bookRemotePdfRepositoryProvider;

  public Provider<BookRemoteImageRepository> bookRemoteImageRepositoryProvider;

  public Provider<BookDownloadRepository> bookDownloadRepositoryProvider;

  public Provider<BookReaderLocalStateDao> bookReaderLocalStateDaoProvider;

  public Provider<AnimationLayoutRepository> animationLayoutRepositoryProvider;

  public Provider<AnimationLayoutUseCase> animationLayoutUseCaseProvider;

  public Provider<AtomLayoutRemoteDataSource> atomLayoutRemoteDataSourceProvider;

  public Provider<AtomPropertyRemoteDataSource> atomPropertyRemoteDataSourceProvider;

  public Provider<AtomDataRemoteDataSource> atomDataRemoteDataSourceProvider;

  public Provider<ItemMapper> itemMapperProvider;

  public Provider<GridBlockMapper> gridBlockMapperProvider;

  public Provider<HorizontalScrollBlockMapper> horizontalScrollBlockMapperProvider;

  public Provider<CarouselBlockMapper> carouselBlockMapperProvider;

  public Provider<TitleBlockMapper> titleBlockMapperProvider;

  public Provider<TitleButtonBlockMapper> titleButtonBlockMapperProvider;

  public Provider<ButtonBlockMapper> buttonBlockMapperProvider;

  public Provider<PointCardBlockMapper> pointCardBlockMapperProvider;

  public Provider<VideoBlockMapper> videoBlockMapperProvider;

  public Provider<BlockMapper> blockMapperProvider;

  public Provider<LayoutMapper> layoutMapperProvider;

  public Provider<AtomPageRepository> atomPageRepositoryProvider;

  public Provider<FetchPageUseCase> fetchPageUseCaseProvider;

  // A raw DelegateFactory, like activationManagerProvider. It is created empty and later pointed
  // at the scoped id-81 provider, so its get() returns the BasicPageBlueprintMapper once the
  // constructor has finished.
  public DelegateFactory atomPageBlueprintProvider;

  public Provider<DradeZaMapper> dradeZaMapperProvider;

  public Provider<WrapGroupMapper> wrapGroupMapperProvider;

  public Provider<VerticalGroupMapper> verticalGroupMapperProvider;

  public Provider<UnknownBlockMapper> unknownBlockMapperProvider;

  // The fields prefixed "presentation" hold the viewmodel-layer mappers. The data layer has
  // mappers with the same simple names (titleBlockMapperProvider and so on), which is why these
  // types are fully qualified.
  public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.TitleBlockMapper> presentationTitleBlockMapperProvider;

  public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.TitleButtonBlockMapper> presentationTitleButtonBlockMapperProvider;

  public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.ButtonBlockMapper> presentationButtonBlockMapperProvider;

  public Provider<UnknownItemMapper> unknownItemMapperProvider;

  public Provider<HorizontalAItemMapper> horizontalAItemMapperProvider;

  public Provider<HorizontalBItemMapper> horizontalBItemMapperProvider;

  public Provider<HorizontalCItemMapper> horizontalCItemMapperProvider;

  public Provider<VerticalAItemMapper> verticalAItemMapperProvider;

  public Provider<VerticalBItemMapper> verticalBItemMapperProvider;

  public Provider<VerticalCItemMapper> verticalCItemMapperProvider;

  public Provider<VerticalDItemMapper> verticalDItemMapperProvider;

  public Provider<VerticalEItemMapper> verticalEItemMapperProvider;

  public Provider<ImageAItemMapper> imageAItemMapperProvider;

  public Provider<TextAItemMapper> textAItemMapperProvider;

  public Provider<VideoAItemMapper> videoAItemMapperProvider;

  public Provider<CardAItemMapper> cardAItemMapperProvider;

  public Provider<CardBItemMapper> cardBItemMapperProvider;

  public Provider<CardCItemMapper> cardCItemMapperProvider;

  public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.GridBlockMapper> presentationGridBlockMapperProvider;

  public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.HorizontalScrollBlockMapper> presentationHorizontalScrollBlockMapperProvider;

  public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.CarouselBlockMapper> presentationCarouselBlockMapperProvider;

  public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.PointCardBlockMapper> presentationPointCardBlockMapperProvider;

  public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.VideoBlockMapper> presentationVideoBlockMapperProvider;

  public Provider<LocationRepository> locationRepositoryProvider;

  // Scoped (id 110). Every VideoPlayerBlockViewBuilder and ItemViewBuilder that
  // composableBuilderMap creates shares this one pool.
  public Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider;

  public Provider<CatalogRemoteDataSource> catalogRemoteDataSourceProvider;

  public Provider<CatalogMapper> catalogMapperProvider;

  public Provider<CatalogRepository> catalogRepositoryProvider;

  public Provider<CatalogUseCase> catalogUseCaseProvider;

  public Provider<BookDetailRepository> bookDetailRepositoryProvider;

  public Provider<BookDetailUseCase> bookDetailUseCaseProvider;

  // The ecconnect TextAppearanceMapper (the imported type), not the atom data mapper of the same
  // name that layoutAppearanceMapper builds inline.
  public Provider<TextAppearanceMapper> textAppearanceMapperProvider;

  public Provider<YLEcConnectRemoteDataSource> ecConnectRemoteDataSourceProvider;

  public Provider<ContainerAppearanceMapper> containerAppearanceMapperProvider;

  public Provider<IconImageAppearanceMapper> iconImageAppearanceMapperProvider;

  public Provider<EditTextAppearanceMapper> editTextAppearanceMapperProvider;

  public Provider<ThumbnailImageAppearanceMapper> thumbnailImageAppearanceMapperProvider;

  public Provider<ListViewAppearanceMapper> listViewAppearanceMapperProvider;

  public Provider<DetailViewAppearanceMapper> detailViewAppearanceMapperProvider;

  public Provider<PriceTextBoxAppearanceMapper> priceTextBoxAppearanceMapperProvider;

  public Provider<RadioButtonAppearanceMapper> radioButtonAppearanceMapperProvider;

  public Provider<SearchViewAppearanceMapper> searchViewAppearanceMapperProvider;

  public Provider<ListBorderAppearanceMapper> listBorderAppearanceMapperProvider;

  public Provider<FreeWordSearchViewAppearanceMapper> freeWordSearchViewAppearanceMapperProvider;

  public Provider<AppearanceMapper> appearanceMapperProvider;

  public Provider<YLEcConnectRepository> ecConnectRepositoryProvider;

  public Provider<YLEcConnectDetailUseCase> ecConnectDetailUseCaseProvider;

  public Provider<FavoriteUseCase> favoriteUseCaseProvider;

  public Provider<GetEcConnectAppearanceUseCase> getEcConnectAppearanceUseCaseProvider;

  public Provider<YLEcConnectListUseCase> ecConnectListUseCaseProvider;

  // Scoped (id 137). HealthCareModule creates it from the context, and HealthCareUseCase (136)
  // pairs it with the API data source (138).
  public Provider<HealthCareDataSource> healthCareDataSourceProvider;

  public Provider<ApiDataSource> apiDataSourceProvider;

  public Provider<HealthCareUseCase> healthCareUseCaseProvider;

  public Provider<WebViewRepository> webViewRepositoryProvider;

  public Provider<WebViewUseCase> webViewUseCaseProvider;

  public Provider<YLPhotoRemoteDataSource> photoRemoteDataSourceProvider;

  public Provider<YLPhotoRepository> photoRepositoryProvider;

  public Provider<YLPhotoUseCase> photoUseCaseProvider;

  public Provider<PointCard1Repository> pointCard1RepositoryProvider;

  public Provider<PointCard1UseCase> pointCard1UseCaseProvider;

  public Provider<CheckinRemoteDataSource> checkinRemoteDataSourceProvider;

  public Provider<CheckinMapper> checkinMapperProvider;

  public Provider<CheckinRepository> checkinRepositoryProvider;

  public Provider<CheckinUseCase> checkinUseCaseProvider;

  public Provider<SKUUtil> skuUtilProvider;

  public Provider<InputTextComponentValidator> inputTextComponentValidatorProvider;

  public Provider<InputSelectComponentValidator> inputSelectComponentValidatorProvider;

  public Provider<InputDateComponentValidator> inputDateComponentValidatorProvider;

  public Provider<TextParamsMapper> textParamsMapperProvider;

  public Provider<ImageParamsMapper> imageParamsMapperProvider;

  public Provider<InputTextParamsMapper> inputTextParamsMapperProvider;

  public Provider<BottomSheetParamsMapper> bottomSheetParamsMapperProvider;

  public Provider<BottomSheetShopParamsMapper> bottomSheetShopParamsMapperProvider;

  public Provider<DateParamsMapper> dateParamsMapperProvider;

  public Provider<AddressParamsMapper> addressParamsMapperProvider;

  public Provider<NameParamsMapper> nameParamsMapperProvider;

  // Scoped (id 154). It gathers the eight scoped form parameter mappers, so the bottom sheet and
  // input text mappers it holds are the same objects held by cases 159, 161 and 162.
  public Provider<FromLayoutInfoMapper> fromLayoutInfoMapperProvider;

  public Provider<BookPdfJsReaderRepository> bookPdfJsReaderRepositoryProvider;

  public Provider<PdfJsReaderUseCase> pdfJsReaderUseCaseProvider;

  public Provider<ScrollMenuRemoteDataSource> scrollMenuRemoteDataSourceProvider;

  public Provider<ScrollMenuDataMapper> scrollMenuDataMapperProvider;

  public Provider<PermissionDataStoreDataSource> permissionDataStoreDataSourceProvider;

  public Provider<WelcomeSettingsRepository> welcomeSettingsRepositoryProvider;

  public Provider<WelcomeUseCase> welcomeUseCaseProvider;

  public Provider<YLBigBangLocalDataSource> bigBangLocalDataSourceProvider;

  public Provider<YLBigBangRemoteDataSource> bigBangRemoteDataSourceProvider;

  public Provider<YLBigBangRepository> bigBangRepositoryProvider;

  public Provider<BigBangUseCase> bigBangUseCaseProvider;

  public Provider<YLBarcodeReaderHistoryUseCase> barcodeReaderHistoryUseCaseProvider;

  public Provider<YLBookRepository> bookRepositoryProvider;

  public Provider<YLBookUseCase> bookUseCaseProvider;

  public Provider<YLCouponManager> couponManagerProvider;

  public Provider<SearchItemMapper> searchItemMapperProvider;

  public Provider<ChildQueryParamsMapper> childQueryParamsMapperProvider;

  public Provider<YLEcConnectSearchRepository> ecConnectSearchRepositoryProvider;

  public Provider<NavigationSettingsRepository> navigationSettingsRepositoryProvider;

  public Provider<YLPrSearchRepository> prSearchRepositoryProvider;

  public Provider<YLPrSearchUseCase> prSearchUseCaseProvider;

  // Stores the modules and creates the providers. No get() is called here, so nothing is built
  // yet. A SwitchingProvider reads componentSelf fields only inside get(), so a provider may be
  // created before the fields its case reads, as long as every field is assigned before first use.
  public AppComponentImpl(ApplicationContextModule contextHolderParam, ApplicationModule applicationModuleParam,
      CoroutineModule coroutineModuleParam, HealthCareModule healthCareModuleParam,
      NetworkModule networkModuleParam, OkHttpClientModule okHttpClientModuleParam,
      Point2Module point2ModuleParam, RoomModule roomModuleParam,
      RuntimeConfigModule runtimeConfigModuleParam) {
    this.coroutineModule = coroutineModuleParam;
    this.applicationModule = applicationModuleParam;
    this.contextHolder = contextHolderParam;
    this.networkModule = networkModuleParam;
    this.okHttpClientModule = okHttpClientModuleParam;
    this.roomModule = roomModuleParam;
    this.runtimeConfigModule = runtimeConfigModuleParam;
    this.healthCareModule = healthCareModuleParam;
    this.point2Module = point2ModuleParam;
    // Most bindings follow this shape: DoubleCheck over a SwitchingProvider, which gives one
    // instance per component, built on the first get(). The id must name the case that builds the
    // field's type. With a wrong id, get() returns another type, and the mismatch surfaces as a
    // ClassCastException where the typed result is used.
    this.applicationCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
    this.serviceProvider = new SwitchingProvider<>(this, 4);
    this.defaultDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
    this.tabBarSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
    this.appLaunchInfoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
    this.adIdManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
    this.activationManagerProvider = new DelegateFactory<>();
    this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
    // The HTTP client and ActivationManager depend on each other, so the manager is wired through a delegate.
    DelegateFactory activationDelegate = this.activationManagerProvider;
    // The manager's own scoped provider (id 2). Only the delegate, never this local, is stored in
    // a field.
    Provider activationManager = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
    // After this, either activationManagerProvider.get() or okHttpClientProvider.get() can be the
    // first call. Building the manager (case 2) only wraps the client provider in a Lazy. Building
    // the client (case 7) asks for the manager, which is then built without touching the client.
    DelegateFactory.setDelegate(activationDelegate, activationManager);
    this.roomDatabaseConfigurationProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
    this.yappliAnalyticsDataDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
    this.yappliAnalyticsServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 11));
    // SingleCheck caches the first value but without locking. Two threads racing on the first
    // get() may each build a factory, and each receives a usable one.
    this.dataHubWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(this, 1));
    this.notificationRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 15));
    this.ioDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 17));
    this.notificationLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 16));
    this.notificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 14));
    this.notificationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
    this.firebaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 19));
    this.fcmUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 18));
    this.notifierProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
    this.appDesignSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 20));
    this.appDesignSettingsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 21));
    this.reviewDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 23));
    this.dataHubProxyProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 24));
    this.reviewDialogManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 22));
    this.imageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 25));
    this.ecConnectSearchHistoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 29));
    this.ecConnectFreeWordSearchLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 28));
    this.ecConnectFreeWordSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 27));
    this.newsSearchHistoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 32));
    this.prSearchHistoryLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 31));
    this.prSearchHistoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 30));
    this.barcodeReaderHistoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 35));
    this.barcodeReaderHistoryLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 34));
    this.barcodeReaderHistoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 33));
    this.barcodeReaderHistoryUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 174));
    this.searchBarHistoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 38));
    this.searchBarHistoryLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 37));
    this.searchBarHistoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 36));
    this.webFormAutoCompleteSerializerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 40));
    this.webFormAutoCompleteDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 39));
    this.boomerangAppSettingsProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 26));
    this.anywhereActivityResultLauncherProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 41));
    this.newRelicSupportProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 42));
    this.favoriteRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 44));
    this.favoriteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 43));
    this.firebaseAnalyticsProxyProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 45));
    this.routerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 46));
    this.billingClientSecurityProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 47));
    this.deeplinkAllowListRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 49));
    this.allowDeeplinkUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 48));
    this.videoDetailContentUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 51));
    this.videoDetailScreenLauncherProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 50));
    this.bioRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 54));
    this.bioRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 53));
    this.freeLayoutPopupUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 52));
    this.authRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 56));
    this.authJSONMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 57));
    this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 55));
    this.bookReaderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 58));
    this.bookRemotePdfRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 59));
    this.bookRemoteImageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 60));
    this.bookDownloadRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 61));
    this.bookReaderLocalStateDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 62));
    this.animationLayoutRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 64));
    this.animationLayoutUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 63));
    this.atomLayoutRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 67));
    this.atomPropertyRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 68));
    this.atomDataRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 73));
    this.itemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 72));
    this.gridBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 71));
    this.horizontalScrollBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 74));
    this.carouselBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 75));
    this.titleBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 76));
    this.titleButtonBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 77));
    this.buttonBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 78));
    this.pointCardBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 79));
    this.videoBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 80));
    this.blockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 70));
    this.layoutMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 69));
    this.atomPageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 66));
    this.fetchPageUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 65));
    this.atomPageBlueprintProvider = new DelegateFactory<>();
    // The three entries below take blockTypeMap when built (82 to 84), and their own providers are
    // values in that map.
    this.dradeZaMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 82));
    this.wrapGroupMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 83));
    this.verticalGroupMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 84));
    this.unknownBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 85));
    this.presentationTitleBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 86));
    this.presentationTitleButtonBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 87));
    this.presentationButtonBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 88));
    this.unknownItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 90));
    this.horizontalAItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 91));
    this.horizontalBItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 92));
    this.horizontalCItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 93));
    this.verticalAItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 94));
    this.verticalBItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 95));
    this.verticalCItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 96));
    this.verticalDItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 97));
    this.verticalEItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 98));
    this.imageAItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 99));
    this.textAItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 100));
    this.videoAItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 101));
    this.cardAItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 102));
    this.cardBItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 103));
    this.cardCItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 104));
    // id 89 is out of sequence with the fields around it. The id, not the position in this list,
    // decides which case builds the object.
    this.presentationGridBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 89));
    this.presentationHorizontalScrollBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 105));
    this.presentationCarouselBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 106));
    this.presentationPointCardBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 107));
    this.presentationVideoBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 108));
    // The page mapper's own provider is part of the block type map it is built from.
    DelegateFactory pageBlueprintDelegate = this.atomPageBlueprintProvider;
    // Scoped id-81 provider for BasicPageBlueprintMapper, whose constructor argument comes from
    // blockTypeMap.
    Provider pageBlueprint = DoubleCheck.provider(new SwitchingProvider<>(this, 81));
    // blockTypeMap itself calls no get(): it only stores providers. Building the page mapper
    // therefore does not re-enter atomPageBlueprintProvider through the BasicPage entry.
    DelegateFactory.setDelegate(pageBlueprintDelegate, pageBlueprint);
    this.locationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 109));
    this.exoPlayerInstancePoolProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 110));
    this.catalogRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 113));
    this.catalogMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 114));
    this.catalogRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 112));
    this.catalogUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 111));
    this.bookDetailRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 116));
    this.bookDetailUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 115));
    this.textAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 117));
    this.ecConnectRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 120));
    this.containerAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 123));
    this.iconImageAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 124));
    this.editTextAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 125));
    this.thumbnailImageAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 126));
    this.listViewAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 122));
    this.detailViewAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 127));
    this.priceTextBoxAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 129));
    this.radioButtonAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 130));
    this.searchViewAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 128));
    this.listBorderAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 132));
    this.freeWordSearchViewAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 131));
    this.appearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 121));
    this.ecConnectRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 119));
    this.ecConnectDetailUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 118));
    this.favoriteUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 133));
    this.getEcConnectAppearanceUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 134));
    this.ecConnectListUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 135));
    this.healthCareDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 137));
    this.apiDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 138));
    this.healthCareUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 136));
    this.webViewRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 140));
    this.webViewUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 139));
    this.photoRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 143));
    this.photoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 142));
    this.photoUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 141));
    this.pointCard1RepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 145));
    this.pointCard1UseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 144));
    this.checkinRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 148));
    this.checkinMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 149));
    this.checkinRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 147));
    this.checkinUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 146));
    this.skuUtilProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 150));
    this.inputTextComponentValidatorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 151));
    this.inputSelectComponentValidatorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 152));
    this.inputDateComponentValidatorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 153));
    this.textParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 155));
    this.imageParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 156));
    this.inputTextParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 157));
    this.bottomSheetParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 158));
    this.bottomSheetShopParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 159));
    this.dateParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 160));
    this.addressParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 161));
    this.nameParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 162));
    this.fromLayoutInfoMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 154));
    this.bookPdfJsReaderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 164));
    this.pdfJsReaderUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 163));
    this.scrollMenuRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 165));
    this.scrollMenuDataMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 166));
    this.permissionDataStoreDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 168));
    this.welcomeSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 169));
    this.welcomeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 167));
    this.bigBangLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 172));
    this.bigBangRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 173));
    this.bigBangRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 171));
    this.bigBangUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 170));
    this.barcodeReaderHistoryUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 174));
    this.bookRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 176));
    this.bookUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 175));
    this.couponManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 177));
    this.searchItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 179));
    this.childQueryParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 180));
    this.ecConnectSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 178));
    this.navigationSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 181));
    this.prSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 183));
    this.prSearchUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 182));
  }

  // Unscoped: each call asks ApplicationContextModule for the context and ApplicationModule for
  // Resources. Preconditions.checkNotNull throws NullPointerException if the context is null.
  // Cases 45, 85, 89, 90, 105, 106, 107 and 179 call it.
  public static Resources resources(AppComponentImpl component) {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
    Preconditions.checkNotNull(context);
    return ApplicationModule_ProvideResourcesFactory.provideResources(component.applicationModule, context);
  }

  public static LayoutAppearanceMapper layoutAppearanceMapper(AppComponentImpl component) {
    // Every call builds a complete new tree. Background, border, text and image mappers appear
    // several times as separate objects, and none is shared with another call. Cases 69, 71, 72
    // and 74 to 80 each call this, so every data-layer atom mapper holds its own tree.
    return new LayoutAppearanceMapper(new SpaceAppearanceMapper(new BackgroundAppearanceMapper()), new PageAppearanceMapper(), new GroupAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper()), new BlockAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper(), new li.yapp.sdk.features.atom.data.api.mapper.TextAppearanceMapper(), new ButtonAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper(), new li.yapp.sdk.features.atom.data.api.mapper.TextAppearanceMapper()), new ImageAppearanceMapper()), new ItemAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper(), new ImageAppearanceMapper(), new li.yapp.sdk.features.atom.data.api.mapper.TextAppearanceMapper(), new DisclosureIndicatorAppearanceMapper()));
  }

  // Maps domain entity classes (BasicPage, DradeZa, the group and block types) to the scoped
  // providers of their presentation mappers. The values are Providers, not instances. Each call
  // builds a new map. WrapGroupMapper (83), for example, receives a map whose WrapGroup entry is
  // the very provider that built it.
  public static Map blockTypeMap(AppComponentImpl component) {
    // The capacity hint 13 equals the number of put calls below. Adding or removing an entry
    // should change it with them.
    MapBuilder builder = MapBuilder.newMapBuilder(13);
    builder.put(BasicPage.class, component.atomPageBlueprintProvider);
    builder.put(DradeZa.class, component.dradeZaMapperProvider);
    builder.put(WrapGroup.class, component.wrapGroupMapperProvider);
    builder.put(VerticalGroup.class, component.verticalGroupMapperProvider);
    builder.put(UnknownBlock.class, component.unknownBlockMapperProvider);
    builder.put(TitleBlock.class, component.presentationTitleBlockMapperProvider);
    builder.put(TitleButtonBlock.class, component.presentationTitleButtonBlockMapperProvider);
    builder.put(ButtonBlock.class, component.presentationButtonBlockMapperProvider);
    builder.put(GridBlock.class, component.presentationGridBlockMapperProvider);
    builder.put(HorizontalScrollBlock.class, component.presentationHorizontalScrollBlockMapperProvider);
    builder.put(CarouselBlock.class, component.presentationCarouselBlockMapperProvider);
    builder.put(PointCardBlock.class, component.presentationPointCardBlockMapperProvider);
    builder.put(VideoBlock.class, component.presentationVideoBlockMapperProvider);
    return builder.build();
  }

  // Maps atom view blueprint classes to the builders that draw them; a new builder on each get().
  public static Map composableBuilderMap(AppComponentImpl component) {
    // Nine entries, matching the hint.
    MapBuilder builder = MapBuilder.newMapBuilder(9);
    builder.put(TitleBlockViewBlueprint.class, (Provider) TitleBlockViewBuilder::new);
    builder.put(TitleButtonBlockViewBlueprint.class, (Provider) TitleButtonBlockViewBuilder::new);
    builder.put(ButtonBlockViewBlueprint.class, (Provider) ButtonBlockViewBuilder::new);
    builder.put(GridBlockViewBlueprint.class, (Provider) GridBlockViewBuilder::new);
    builder.put(HorizontalScrollBlockViewBlueprint.class, (Provider) HorizontalScrollBlockViewBuilder::new);
    builder.put(CarouselBlockViewBlueprint.class, (Provider) CarouselBlockViewBuilder::new);
    // Each get() builds a new builder but fetches the scoped pool, so all video and item builders
    // share one ExoPlayerInstancePool. The other entries need no arguments and use constructor
    // references.
    builder.put(VideoPlayerBlockViewBlueprint.class, (Provider) () -> new VideoPlayerBlockViewBuilder(component.exoPlayerInstancePoolProvider.get()));
    builder.put(PointCardBlockViewBlueprint.class, (Provider) PointCardBlockViewBuilder::new);
    builder.put(ItemViewBlueprint.class, (Provider) () -> new ItemViewBuilder(component.exoPlayerInstancePoolProvider.get()));
    return builder.build();
  }

  // Maps item entity classes to the scoped viewmodel item mappers; the hint 15 matches the
  // entries. Cases 89, 105 and 106 each take a separately built map, but the values are the same
  // provider objects and so lead to the same mapper instances.
  public static Map itemTypeMap(AppComponentImpl component) {
    MapBuilder builder = MapBuilder.newMapBuilder(15);
    builder.put(UnknownItem.class, component.unknownItemMapperProvider);
    builder.put(HorizontalAItem.class, component.horizontalAItemMapperProvider);
    builder.put(HorizontalBItem.class, component.horizontalBItemMapperProvider);
    builder.put(HorizontalCItem.class, component.horizontalCItemMapperProvider);
    builder.put(VerticalAItem.class, component.verticalAItemMapperProvider);
    builder.put(VerticalBItem.class, component.verticalBItemMapperProvider);
    builder.put(VerticalCItem.class, component.verticalCItemMapperProvider);
    builder.put(VerticalDItem.class, component.verticalDItemMapperProvider);
    builder.put(VerticalEItem.class, component.verticalEItemMapperProvider);
    builder.put(ImageAItem.class, component.imageAItemMapperProvider);
    builder.put(TextAItem.class, component.textAItemMapperProvider);
    builder.put(VideoAItem.class, component.videoAItemMapperProvider);
    builder.put(CardAItem.class, component.cardAItemMapperProvider);
    builder.put(CardBItem.class, component.cardBItemMapperProvider);
    builder.put(CardCItem.class, component.cardCItemMapperProvider);
    return builder.build();
  }

  // Unscoped: a YLDefaultManager is requested from ApplicationModule on every call, after the same
  // null check on the context. Cases 2, 16, 42, 45, 150, 167, 170, 172 and 173 all call it.
  public static YLDefaultManager defaultManager(AppComponentImpl component) {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
    Preconditions.checkNotNull(context);
    return ApplicationModule_ProvideYLDefaultManagerFactory.provideYLDefaultManager(component.applicationModule, context);
  }

  // Each call builds a new WebFormAutoCompleteRepository around the scoped data store (39), which
  // holds the scoped serializer (40). Case 26 calls it once, when the Boomerang settings are first
  // built.
  public static WebFormAutoCompleteRepository webFormAutoCompleteRepository(AppComponentImpl component) {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
    Preconditions.checkNotNull(context);
    WebFormAutoCompleteDataStoreDataSource dataStore = component.webFormAutoCompleteDataStoreProvider.get();
    return new WebFormAutoCompleteRepository(context, dataStore);
  }

  public static ReviewUseCase reviewUseCase(AppComponentImpl component) {
    // Composes the review stack by hand. A new ReviewRepository is built over the scoped DataStore
    // source (23) and a new ReviewRemoteDataSource over a service from serviceProvider. The
    // default dispatcher, the module's date-time value and the scoped data hub proxy (24) are
    // added. Case 22 calls this inside a DoubleCheck, so the scoped ReviewDialogManager keeps a
    // single use case.
    return new ReviewUseCase(new ReviewRepository(component.reviewDataStoreProvider.get(), new ReviewRemoteDataSource((YLService) component.serviceProvider.get())), component.defaultDispatcherProvider.get(), ApplicationModule_ProvideDateTimeFactory.provideDateTime(component.applicationModule), component.dataHubProxyProvider.get());
  }

  /** The book reader's use case: the preview feed, the page sources, the download and the saved page. */
  public li.yapp.sdk.features.ebook.domain.usecase.BookReaderUseCase bookReaderUseCase() {
    // Not scoped: every call returns a new use case and a new local-state repository. The four
    // repositories and the DAO passed in are the scoped instances.
    return new li.yapp.sdk.features.ebook.domain.usecase.BookReaderUseCase(bookReaderRepositoryProvider.get(),
        bookRemotePdfRepositoryProvider.get(), bookRemoteImageRepositoryProvider.get(), bookDownloadRepositoryProvider.get(),
        new li.yapp.sdk.features.ebook.data.repository.BookReaderLocalStateRepository(
            li.yapp.sdk.features.ebook.data.datastore.BookReaderDataStoreDataSource_Factory.newInstance(bookReaderLocalStateDaoProvider.get())));
  }

  // Obtains the Application from the context module and lets ApplicationModule turn it into the
  // BaseApplication. Cases 167 and 182 use it.
  public static BaseApplication customApplication(AppComponentImpl component) {
    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.contextHolder);
    return ApplicationModule_CustomApplicationFactory.customApplication(component.applicationModule, application);
  }

  // Each call returns a new builder holding componentSelf; activityComponentBuilder() does the
  // same for activities.
  @Override
  public final ViewModelComponentBuilder viewModelComponentBuilder() {
    return new ViewModelComponentBuilder(componentSelf);
  }

  @Override
  public final ActivationManager activationCodeManager() {
    // The cast is needed because the delegate field is raw. The constructor sets its delegate
    // before returning, so calls made after construction get the scoped manager.
    return (ActivationManager) activationManagerProvider.get();
  }

  @Override
  public final AllowDeeplinkUseCase allowDeeplinkUseCase() {
    return allowDeeplinkUseCaseProvider.get();
  }

  @Override
  public final AnywhereActivityResultLauncher anywhereActivityResultLauncher() {
    return anywhereActivityResultLauncherProvider.get();
  }

  // Unscoped: a new AuthenticationManager on every call, built from the application context.
  @Override
  public final AuthenticationManager authenticationManager() {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder);
    Preconditions.checkNotNull(context);
    return new AuthenticationManager(context);
  }

  @Override
  public final Set<Boolean> emptyFlagSet() {
    // Always empty: this override contributes no elements.
    return ImmutableSet.of();
  }

  @Override
  public final BillingManager billingManager() {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder);
    Preconditions.checkNotNull(context);
    BillingClientSecurity security = billingClientSecurityProvider.get();
    BillingClientMapper mapper = new BillingClientMapper(context, security);
    AppLaunchInfoRepository repository = appLaunchInfoRepositoryProvider.get();
    BillingUseCase billingUseCase = new BillingUseCase(mapper, repository);
    AppLaunchInfoRepository launchInfoRepository = appLaunchInfoRepositoryProvider.get();
    CoroutineDispatcher defaultDispatcher = defaultDispatcherProvider.get();
    CoroutineDispatcher mainDispatcher = CoroutineModule_ProvidesMainDispatcherFactory.providesMainDispatcher(coroutineModule);
    return new BillingManager(billingUseCase, launchInfoRepository, defaultDispatcher, mainDispatcher);
  }

  @Override
  public final void injectApplication(YappliApplication yappliApplication) {
    // Injects the application's fields in a fixed order. The first get() of each provider may
    // build large parts of the graph: the notifier, for one, pulls in the ActivationManager
    // through the FCM use case.
    BaseApplication_MembersInjector.injectApplicationCoroutineScope(yappliApplication, applicationCoroutineScopeProvider.get());
    Provider<YappliDataHubProxy_Worker_AssistedFactory> workerFactoryProvider = this.dataHubWorkerFactoryProvider;
    // The key is the worker's binary class name, with '$' before the nested class. It has to equal
    // the class name the worker is scheduled under, or HiltWorkerFactory finds no factory for it.
    Map workerFactories = ImmutableMap.of("li.yapp.sdk.analytics.YappliDataHubProxy$Worker", workerFactoryProvider);
    // HiltWorkerFactory receives the provider map, not a built factory. The assisted factory (id
    // 1) is therefore created when a worker under that name is first requested, not here.
    BaseApplication_MembersInjector.injectWorkerFactory(yappliApplication, new HiltWorkerFactory(workerFactories));
    BaseApplication_MembersInjector.injectNotifier(yappliApplication, notifierProvider.get());
    BaseApplication_MembersInjector.injectApplicationDesignSettingsRepository(yappliApplication, appDesignSettingsRepositoryProvider.get());
    BaseApplication_MembersInjector.injectApplicationDesignSettingsUseCase(yappliApplication, appDesignSettingsUseCaseProvider.get());
    BaseApplication_MembersInjector.injectFirebaseCloudMessagingUseCase(yappliApplication, fcmUseCaseProvider.get());
    // The same scoped ActivationManager that the HTTP client and the FCM use case hold.
    BaseApplication_MembersInjector.injectActivationManager(yappliApplication, (ActivationManager) activationManagerProvider.get());
    BaseApplication_MembersInjector.injectReviewDialogManager(yappliApplication, reviewDialogManagerProvider.get());
    BaseApplication_MembersInjector.injectImageLoader(yappliApplication, imageLoaderProvider.get());
    BaseApplication_MembersInjector.injectBoomerangAppSettings(yappliApplication, boomerangAppSettingsProvider.get());
    BaseApplication_MembersInjector.injectAnywhereActivityResultLauncher(yappliApplication, anywhereActivityResultLauncherProvider.get());
    BaseApplication_MembersInjector.injectNewRelicSupport(yappliApplication, newRelicSupportProvider.get());
  }

  @Override
  public final CookieManager cookieManager() {
    // Asks ApplicationModule on every call; nothing is cached in this component. Case 79 takes the
    // same path for PointCardBlockMapper.
    return ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(applicationModule);
  }

  @Override
  public final ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilder(componentSelf);
  }

  @Override
  public final YLEcConnectFreeWordSearchRepository ecConnectFreeWordSearchRepository() {
    return ecConnectFreeWordSearchRepositoryProvider.get();
  }

  @Override
  public final YLFavoriteRepository favoriteRepository() {
    return favoriteRepositoryProvider.get();
  }

  @Override
  public final FirebaseAnalyticsProxy firebaseAnalyticsProxy() {
    return firebaseAnalyticsProxyProvider.get();
  }

  @Override
  public final FreeLayoutPopupLauncher freeLayoutPopupLauncher() {
    // A new launcher on each call, around the scoped FreeLayoutPopupUseCase (52, built from 53 and
    // 54).
    return new FreeLayoutPopupLauncher(freeLayoutPopupUseCaseProvider.get());
  }

  @Override
  public final GetApplicationDesignSettingsUseCase getApplicationDesignSettingsUseCase() {
    return appDesignSettingsUseCaseProvider.get();
  }

  @Override
  public final Gson gson() {
    // Fetched from ApplicationModule on every call. Cases 24, 44, 46 and 79 make the same call
    // rather than sharing a cached Gson.
    return ApplicationModule_ProvideGsonFactory.provideGson(applicationModule);
  }

  @Override
  public final void injectYLGeoFenceBroadcastReceiver(
      YLGeoFenceBroadcastReceiver yLGeoFenceBroadcastReceiver) {
    // The receiver gets the shared application scope and the scoped notifier, the same instances
    // injected into the application.
    YLGeoFenceBroadcastReceiver_MembersInjector.injectApplicationCoroutineScope(yLGeoFenceBroadcastReceiver, applicationCoroutineScopeProvider.get());
    YLGeoFenceBroadcastReceiver_MembersInjector.injectNotifier(yLGeoFenceBroadcastReceiver, notifierProvider.get());
  }

  @Override
  public final void injectYLFirebaseMessagingService(YLFirebaseMessagingService service) {
    // Assigns the service's fields directly rather than through a members injector, so both fields
    // must stay accessible from this class.
    service.firebaseCloudMessagingUseCase = fcmUseCaseProvider.get();
    service.notifier = notifierProvider.get();
  }

  @Override
  public final YLBarcodeReaderHistoryUseCase barcodeReaderHistoryUseCase() {
    return barcodeReaderHistoryUseCaseProvider.get();
  }

  @Override
  public final YLNotifier notifier() {
    return notifierProvider.get();
  }

  @Override
  public final OkHttpClient okHttpClient() {
    return okHttpClientProvider.get();
  }

  @Override
  public final Router router() {
    return routerProvider.get();
  }

  @Override
  public final YLService service() {
    // Returns whatever case 4 produces for this call. Callers should not count on two calls giving
    // the same object.
    return (YLService) serviceProvider.get();
  }

  @Override
  public final VideoDetailScreenLauncher videoDetailScreenLauncher() {
    return videoDetailScreenLauncherProvider.get();
  }

  @Override
  public final YappliDataHubProxy yappliDataHubProxy() {
    return dataHubProxyProvider.get();
  }

  @Override
  public final YLAdIDManager ylAdIdManager() {
    return adIdManagerProvider.get();
  }

  // One class stands in for every binding. The id chooses what get() builds, and componentSelf
  // gives access to modules and other providers. get() does no caching of its own; any sharing
  // comes from the wrapper it is handed to (DoubleCheck or SingleCheck).
  public static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Read inside each case at get() time, not at construction. The fields a case touches only
     * need to be assigned by the time get() first runs.
     */
    public final AppComponentImpl componentSelf;

    /**
     * Chooses the case. Cases exist for 0 to 183; any other value ends in an AssertionError from
     * get().
     */
    public final int id;

    public SwitchingProvider(AppComponentImpl componentSelf, int id) {
      this.componentSelf = componentSelf;
      this.id = id;
    }

    @Override
    public final T get() {
      // Integer division splits the ids into blocks of 100. For id 137, 137 / 100 = 1, so
      // switchingProvider1 handles it. For id 42 the quotient is 0. A negative id such as -5 also
      // gives 0 in Java, and then throws in that method's default branch.
      switch (id / 100) {
        case 0:  return (T) switchingProvider0();
        case 1:  return (T) switchingProvider1();
        // Ids of 200 or more land here.
        default: throw new AssertionError(id);
      }
    }

    /**
     * Handles ids 0 to 99. Each unchecked (T) cast relies on the constructor pairing the id with a
     * field of the matching type.
     */
    private T switchingProvider0() {
      switch (id) {
        case 0:
        // The application-wide scope from CoroutineModule; the id-0 DoubleCheck keeps one per
        // component.
        return (T) CoroutineModule_ProvideApplicationCoroutineScopeFactory.provideApplicationCoroutineScope(componentSelf.coroutineModule);

        case 1:
        // The worker's assisted factory, handed this SwitchingProvider instance.
        return (T) new DataHubWorkerFactory(this);

        // Building the manager also builds the tab bar and launch-info repositories, a
        // YLDefaultManager and a new BillingManager through billingManager().
        case 2: {
          Object companion = ActivationManager.Companion;
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentSelf.contextHolder);
          TabBarSettingsRepository tabBarSettingsRepository = componentSelf.tabBarSettingsRepositoryProvider.get();
          AppLaunchInfoRepository appLaunchInfoRepository = componentSelf.appLaunchInfoRepositoryProvider.get();
          YLDefaultManager defaultManager = AppComponentImpl.defaultManager(componentSelf);
          // The client is passed only as a Lazy, so case 7 is not run here. Calling
          // okHttpClientProvider.get() directly at this point would re-enter case 7, which asks
          // for this manager again while it is still being built.
          Lazy okHttpClient = DoubleCheck.lazy(componentSelf.okHttpClientProvider);
          BillingManager billingManager = componentSelf.billingManager();
          return (T) new ActivationManager(application, tabBarSettingsRepository, appLaunchInfoRepository, defaultManager, okHttpClient, billingManager);
        }

        case 3:
        // DoubleCheck.lazy calls serviceProvider.get() at most once for this repository, on first
        // use, and keeps that service afterwards.
        return (T) new TabBarSettingsRepository(DoubleCheck.lazy(componentSelf.serviceProvider), componentSelf.applicationCoroutineScopeProvider.get(), componentSelf.defaultDispatcherProvider.get());

        case 4:
        // Cases 15, 44, 51, 54 to 56, 58, 64, 67, 68, 73 and many in the 100s each call
        // serviceProvider.get() while being built, so each runs this case.
        return (T) NetworkModule_ServiceFactory.service(componentSelf.networkModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentSelf.contextHolder));

        case 5:
        return (T) CoroutineModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher(componentSelf.coroutineModule);

        case 6:
        // Built on the same scoped tab bar repository as case 3.
        return (T) new AppLaunchInfoRepository(componentSelf.tabBarSettingsRepositoryProvider.get());

        case 7: {
          // Takes the scoped ad ID manager and, through the delegate, the ActivationManager. If
          // the manager does not exist yet, case 2 builds it first, and case 2 stores only a Lazy
          // for this client, so the two never loop.
          OkHttpClientModule okHttpClientModule = componentSelf.okHttpClientModule;
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentSelf.contextHolder);
          Preconditions.checkNotNull(context);
          return (T) OkHttpClientModule_ProvideOkHttpClientFactory.provideOkHttpClient(okHttpClientModule, context, componentSelf.adIdManagerProvider.get(), (ActivationManager) componentSelf.activationManagerProvider.get());
        }

        case 8:
        return (T) YLAdIDManager_Factory.newInstance();

        case 9:
        // The analytics DAO used by the data hub proxy (24), obtained from the scoped Room
        // configuration.
        return (T) RoomModule_ProvideYappliAnalyticsDataDaoFactory.provideYappliAnalyticsDataDao(componentSelf.roomModule, componentSelf.roomDatabaseConfigurationProvider.get());

        case 10: {
          // Built once by the id-10 DoubleCheck; every DAO case below reads this one
          // configuration.
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentSelf.contextHolder);
          Preconditions.checkNotNull(context);
          return (T) ApplicationModule_ProvideRoomFactory.provideRoom(componentSelf.applicationModule, context);
        }

        case 11:
        // The analytics service comes from ApplicationModule and the Application.
        return (T) ApplicationModule_ProvideYLAnalyticsServiceFactory.provideYLAnalyticsService(componentSelf.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentSelf.contextHolder));

        case 12: {
          // The notifier combines notification storage and delivery (13) with the FCM use case
          // (18), plus the application context.
          YLNotificationUseCase notificationUseCase = componentSelf.notificationUseCaseProvider.get();
          FirebaseCloudMessagingUseCase fcmUseCase = componentSelf.fcmUseCaseProvider.get();
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentSelf.contextHolder);
          Preconditions.checkNotNull(context);
          return (T) new YLNotifier(notificationUseCase, fcmUseCase, context);
        }

        case 13:
        return (T) new YLNotificationUseCase(componentSelf.notificationRepositoryProvider.get());

        case 14:
        // Holds the scoped remote (15) and local (16) sources, so the notification repository and
        // its use case share one of each.
        return (T) new YLNotificationRepository(componentSelf.notificationRemoteDataSourceProvider.get(), componentSelf.notificationLocalDataSourceProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentSelf.contextHolder));

        case 15:
        return (T) new YLNotificationRemoteDataSource((YLService) componentSelf.serviceProvider.get());

        case 16:
        // Takes a YLDefaultManager from defaultManager(), which this component does not cache, and
        // the scoped IO dispatcher (17).
        return (T) new YLNotificationLocalDataSource(ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentSelf.contextHolder), AppComponentImpl.defaultManager(componentSelf), componentSelf.ioDispatcherProvider.get());

        case 17:
        return (T) CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(componentSelf.coroutineModule);

        case 18: {
          // The FCM use case needs the RuntimeChecker from RuntimeConfigModule, a service, the
          // scoped YLFirebase (19) and the ActivationManager. Its first build can therefore
          // trigger case 2.
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentSelf.contextHolder);
          Preconditions.checkNotNull(context);
          FirebaseCloudMessagingUseCase.RuntimeChecker checker = RuntimeConfigModule_ProvideRuntimeCheckerFactory.provideRuntimeChecker(componentSelf.runtimeConfigModule, context);
          YLService service = (YLService) componentSelf.serviceProvider.get();
          YLFirebase firebase = componentSelf.firebaseProvider.get();
          ActivationManager activationManager = (ActivationManager) componentSelf.activationManagerProvider.get();
          return (T) new FirebaseCloudMessagingUseCase(checker, service, firebase, activationManager);
        }

        case 19:
        return (T) new YLFirebase();

        case 20:
        // App design settings read from the shared tab bar repository and run in the application
        // scope.
        return (T) new ApplicationDesignSettingsRepository(componentSelf.tabBarSettingsRepositoryProvider.get(), componentSelf.applicationCoroutineScopeProvider.get());

        case 21:
        // Wraps the scoped repository (20), the same instance the application receives directly.
        return (T) new GetApplicationDesignSettingsUseCase(componentSelf.appDesignSettingsRepositoryProvider.get());

        case 22:
        // reviewUseCase() is unscoped, but this case runs once per component, so the dialog
        // manager keeps one use case.
        return (T) new ReviewDialogManager(AppComponentImpl.reviewUseCase(componentSelf));

        case 23: {
          Object companion = ReviewDataStoreDataSource.Companion;
          // The DataStore-backed review source needs only the application context.
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentSelf.contextHolder);
          Preconditions.checkNotNull(context);
          return (T) new ReviewDataStoreDataSource(context);
        }

        case 24: {
          Object companion = YappliDataHubProxy.Companion;
          // Combines the context, a Gson from ApplicationModule and the analytics DAO (9, which
          // reads the configuration at 10).
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentSelf.contextHolder);
          Preconditions.checkNotNull(context);
          Gson gson = ApplicationModule_ProvideGsonFactory.provideGson(componentSelf.applicationModule);
          YappliAnalyticsDataDao dao = componentSelf.yappliAnalyticsDataDaoProvider.get();
          return (T) new YappliDataHubProxy(context, gson, dao);
        }

        case 25: {
          // The image loader reuses the scoped OkHttpClient; the book cases 60 and 61 read it
          // through imageLoaderProvider.
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentSelf.contextHolder);
          Preconditions.checkNotNull(context);
          return (T) ApplicationModule_ProvideCoilImageLoaderFactory.provideCoilImageLoader(componentSelf.applicationModule, context, componentSelf.okHttpClientProvider.get());
        }

        case 26: {
          Object companion = YLBoomerangAppSettings.Companion;
          // The settings gather the four scoped history repositories, so they are the same objects
          // the accessors and other cases return.
          YLEcConnectFreeWordSearchRepository ecConnectRepository = componentSelf.ecConnectFreeWordSearchRepositoryProvider.get();
          YLPrSearchHistoryRepository prSearchHistoryRepository = componentSelf.prSearchHistoryRepositoryProvider.get();
          YLBarcodeReaderHistoryRepository barcodeRepository = componentSelf.barcodeReaderHistoryRepositoryProvider.get();
          SearchBarHistoryRepository searchBarRepository = componentSelf.searchBarHistoryRepositoryProvider.get();
          WebFormAutoCompleteRepository webFormRepository = AppComponentImpl.webFormAutoCompleteRepository(componentSelf);
          return (T) new YLBoomerangAppSettings(ecConnectRepository, prSearchHistoryRepository, barcodeRepository, searchBarRepository, webFormRepository);
        }

        case 27: {
          Object companion = YLEcConnectFreeWordSearchRepository.Companion;
          // The free-word search repository wraps the scoped local source (28), which wraps the
          // DAO (29).
          EcConnectFreeWordSearchLocalDataSource localDataSource = componentSelf.ecConnectFreeWordSearchLocalDataSourceProvider.get();
          return (T) new YLEcConnectFreeWordSearchRepository(localDataSource);
        }

        case 28:
        return (T) new EcConnectFreeWordSearchLocalDataSource(componentSelf.ecConnectSearchHistoryDaoProvider.get());

        case 29:
        // Like every DAO case, it reads the scoped Room configuration.
        return (T) RoomModule_ProvideEcConnectSearchHistoryDaoFactory.provideEcConnectSearchHistoryDao(componentSelf.roomModule, componentSelf.roomDatabaseConfigurationProvider.get());

        case 30:
        // News search history: repository (30), then local source (31), then DAO (32), each
        // scoped.
        return (T) new YLPrSearchHistoryRepository(componentSelf.prSearchHistoryLocalDataSourceProvider.get());

        case 31:
        return (T) new YLPrSearchHistoryLocalDataSource(componentSelf.newsSearchHistoryDaoProvider.get());

        case 32:
        return (T) RoomModule_ProvideNewsSearchHistoryDaoFactory.provideNewsSearchHistoryDao(componentSelf.roomModule, componentSelf.roomDatabaseConfigurationProvider.get());

        case 33:
        // Barcode history: repository (33), then local source (34), then DAO (35). The use case at
        // 174 wraps the repository.
        return (T) new YLBarcodeReaderHistoryRepository(componentSelf.barcodeReaderHistoryLocalDataSourceProvider.get());

        case 34:
        return (T) new YLBarcodeReaderHistoryLocalDataSource(componentSelf.barcodeReaderHistoryDaoProvider.get());

        case 35:
        return (T) RoomModule_ProvideBarcodeReaderHistoryDaoFactory.provideBarcodeReaderHistoryDao(componentSelf.roomModule, componentSelf.roomDatabaseConfigurationProvider.get());

        case 36:
        // Search bar history follows the same three-level chain: 36, then 37, then 38.
        return (T) new SearchBarHistoryRepository(componentSelf.searchBarHistoryLocalDataSourceProvider.get());

        case 37:
        return (T) new SearchBarHistoryLocalDataSource(componentSelf.searchBarHistoryDaoProvider.get());

        case 38:
        return (T) RoomModule_ProvideSearchBarHistoryDaoFactory.provideSearchBarHistoryDao(componentSelf.roomModule, componentSelf.roomDatabaseConfigurationProvider.get());

        case 39: {
          // The data store takes the application context and the scoped serializer (40).
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentSelf.contextHolder);
          Preconditions.checkNotNull(context);
          WebFormAutoCompleteSerializer serializer = componentSelf.webFormAutoCompleteSerializerProvider.get();
          return (T) new WebFormAutoCompleteDataStoreDataSource(context, serializer);
        }

        case 40: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentSelf.contextHolder);
          Preconditions.checkNotNull(context);
          return (T) new WebFormAutoCompleteSerializer(context);
        }

        case 41:
        // No dependencies. The application and the accessor both get this one scoped launcher.
        return (T) new AnywhereActivityResultLauncher();

        case 42:
        // Receives a YLDefaultManager from defaultManager() at construction.
        return (T) new NewRelicSupport(AppComponentImpl.defaultManager(componentSelf));

        case 43:
        return (T) new YLFavoriteRepository(componentSelf.favoriteRemoteDataSourceProvider.get());

        case 44:
        // The favorite remote source needs a service and a Gson, each requested from its own
        // provider at build time.
        return (T) new YLFavoriteRemoteDataSource((YLService) componentSelf.serviceProvider.get(), ApplicationModule_ProvideGsonFactory.provideGson(componentSelf.applicationModule));

        case 45:
        // The analytics proxy takes Resources and a YLDefaultManager, both from unscoped helpers.
        return (T) new FirebaseAnalyticsProxy(AppComponentImpl.resources(componentSelf), AppComponentImpl.defaultManager(componentSelf));

        case 46:
        // The router is built around a Gson from ApplicationModule.
        return (T) new Router(ApplicationModule_ProvideGsonFactory.provideGson(componentSelf.applicationModule));

        case 47:
        return (T) new BillingClientSecurity();

        case 48: {
          // The use case wraps the scoped allow-list repository (49), which reads the tab bar
          // settings and the application scope.
          DeeplinkAllowListRepository repository = componentSelf.deeplinkAllowListRepositoryProvider.get();
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentSelf.contextHolder);
          Preconditions.checkNotNull(context);
          return (T) new AllowDeeplinkUseCase(repository, context);
        }

        case 49:
        return (T) new DeeplinkAllowListRepository(componentSelf.tabBarSettingsRepositoryProvider.get(), componentSelf.applicationCoroutineScopeProvider.get());

        case 50:
        // The launcher wraps the scoped video use case (51); the accessor returns this one
        // launcher.
        return (T) new VideoDetailScreenLauncher(componentSelf.videoDetailContentUseCaseProvider.get());

        case 51:
        // The video repository and remote source are created inline. Only the use case is scoped,
        // so no other binding shares them.
        return (T) new VideoDetailContentUseCase(new YLVideoRepository(new YLVideoRemoteDataSource((YLService) componentSelf.serviceProvider.get())));

        case 52:
        // Popup use case, then bio repository (53), then remote source (54), each scoped.
        // freeLayoutPopupLauncher() wraps a new launcher around this use case.
        return (T) new FreeLayoutPopupUseCase(componentSelf.bioRepositoryProvider.get());

        case 53:
        return (T) new YLBioRepository(componentSelf.bioRemoteDataSourceProvider.get());

        case 54:
        return (T) new YLBioRemoteDataSource((YLService) componentSelf.serviceProvider.get());

        case 55:
        // The auth repository takes the scoped remote source (56) and JSON mapper (57), plus a
        // service from a separate serviceProvider.get() call.
        return (T) new YLAuthRepository(componentSelf.authRemoteDataSourceProvider.get(), componentSelf.authJSONMapperProvider.get(), (YLService) componentSelf.serviceProvider.get());

        case 56: {
          Object companion = YLAuthRemoteDataSource.Companion;
          return (T) new YLAuthRemoteDataSource((YLService) componentSelf.serviceProvider.get());
        }

        case 57: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentSelf.contextHolder);
          Preconditions.checkNotNull(context);
          return (T) new AuthJSONMapper(context);
        }

        case 58:
        // The book reader, PDF, image and download repositories (58 to 61) and the DAO (62) are
        // scoped. bookReaderUseCase() combines them in a new use case on each call.
        return (T) new BookReaderRepository((YLService) componentSelf.serviceProvider.get());

        case 59: {
          // The PDF repository uses the shared HTTP client and the application context.
          OkHttpClient okHttpClient = componentSelf.okHttpClientProvider.get();
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentSelf.contextHolder);
          Preconditions.checkNotNull(context);
          return (T) new BookRemotePdfRepository(okHttpClient, context);
        }

        case 60: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentSelf.contextHolder);
          Preconditions.checkNotNull(context);
          ImageLoader imageLoader = componentSelf.imageLoaderProvider.get();
          return (T) new BookRemoteImageRepository(context, imageLoader);
        }

        case 61: {
          // Two separate provideContext calls on the same holder; the second feeds
          // ApplicationModule's DownloadManager lookup.
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentSelf.contextHolder);
          Preconditions.checkNotNull(context);
          Context downloadContext = ApplicationContextModule_ProvideContextFactory.provideContext(componentSelf.contextHolder);
          Preconditions.checkNotNull(downloadContext);
          DownloadManager downloadManager = ApplicationModule_DownloadManagerFactory.downloadManager(componentSelf.applicationModule, downloadContext);
          ImageLoader imageLoader = componentSelf.imageLoaderProvider.get();
          return (T) new BookDownloadRepository(context, downloadManager, imageLoader);
        }

        case 62:
        // The book reader state DAO, again from the shared Room configuration.
        return (T) RoomModule_ProvideBookReaderLocalStateDaoFactory.provideBookReaderLocalStateDao(componentSelf.roomModule, componentSelf.roomDatabaseConfigurationProvider.get());

        case 63:
        // Animation layout use case, then repository (64), then a service.
        return (T) new AnimationLayoutUseCase(componentSelf.animationLayoutRepositoryProvider.get());

        case 64:
        return (T) new AnimationLayoutRepository((YLService) componentSelf.serviceProvider.get());

        case 65:
        // Atom page chain: FetchPageUseCase, then AtomPageRepository (66), then the layout (67)
        // and property (68) sources and the LayoutMapper (69).
        return (T) new FetchPageUseCase(componentSelf.atomPageRepositoryProvider.get());

        case 66:
        return (T) new AtomPageRepository(componentSelf.atomLayoutRemoteDataSourceProvider.get(), componentSelf.atomPropertyRemoteDataSourceProvider.get(), componentSelf.layoutMapperProvider.get());

        case 67:
        return (T) new AtomLayoutRemoteDataSource((YLService) componentSelf.serviceProvider.get());

        case 68:
        return (T) new AtomPropertyRemoteDataSource((YLService) componentSelf.serviceProvider.get());

        case 69:
        // LayoutMapper gets its own new appearance-mapper tree and the scoped BlockMapper (70).
        return (T) new LayoutMapper(AppComponentImpl.layoutAppearanceMapper(componentSelf), componentSelf.blockMapperProvider.get());

        case 70:
        // BlockMapper takes the eight scoped data-layer block mappers. Grid (71), horizontal
        // scroll (74) and carousel (75) all hold the same scoped ItemMapper (72).
        return (T) new BlockMapper(componentSelf.gridBlockMapperProvider.get(), componentSelf.horizontalScrollBlockMapperProvider.get(), componentSelf.carouselBlockMapperProvider.get(), componentSelf.titleBlockMapperProvider.get(), componentSelf.titleButtonBlockMapperProvider.get(), componentSelf.buttonBlockMapperProvider.get(), componentSelf.pointCardBlockMapperProvider.get(), componentSelf.videoBlockMapperProvider.get());

        case 71:
        return (T) new GridBlockMapper(AppComponentImpl.layoutAppearanceMapper(componentSelf), componentSelf.itemMapperProvider.get());

        case 72:
        // New AccessoryMapper and ActionMapper instances are built for this ItemMapper, alongside
        // the scoped atom data source (73).
        return (T) new ItemMapper(AppComponentImpl.layoutAppearanceMapper(componentSelf), new AccessoryMapper(), new ActionMapper(), componentSelf.atomDataRemoteDataSourceProvider.get());

        case 73:
        return (T) new AtomDataRemoteDataSource((YLService) componentSelf.serviceProvider.get());

        case 74:
        return (T) new HorizontalScrollBlockMapper(AppComponentImpl.layoutAppearanceMapper(componentSelf), componentSelf.itemMapperProvider.get());

        case 75:
        return (T) new CarouselBlockMapper(AppComponentImpl.layoutAppearanceMapper(componentSelf), componentSelf.itemMapperProvider.get());

        case 76:
        // Title, title-button and button mappers (76 to 78) each get a new appearance tree; the
        // last two also get their own ActionMapper.
        return (T) new TitleBlockMapper(AppComponentImpl.layoutAppearanceMapper(componentSelf));

        case 77:
        return (T) new TitleButtonBlockMapper(AppComponentImpl.layoutAppearanceMapper(componentSelf), new ActionMapper());

        case 78:
        return (T) new ButtonBlockMapper(AppComponentImpl.layoutAppearanceMapper(componentSelf), new ActionMapper());

        case 79:
        // The point card mapper takes a Gson and a CookieManager from ApplicationModule, a new
        // appearance tree and ActionMapper, and the same atom data source as ItemMapper.
        return (T) new PointCardBlockMapper(ApplicationModule_ProvideGsonFactory.provideGson(componentSelf.applicationModule), ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(componentSelf.applicationModule), AppComponentImpl.layoutAppearanceMapper(componentSelf), new ActionMapper(), componentSelf.atomDataRemoteDataSourceProvider.get());

        case 80:
        return (T) new VideoBlockMapper(AppComponentImpl.layoutAppearanceMapper(componentSelf));

        case 81:
        // Cases 81 to 84 each build a separate blockTypeMap. All four maps hold the same provider
        // objects.
        return (T) new BasicPageBlueprintMapper(AppComponentImpl.blockTypeMap(componentSelf));

        case 82:
        return (T) new DradeZaMapper(AppComponentImpl.blockTypeMap(componentSelf));

        case 83:
        return (T) new WrapGroupMapper(AppComponentImpl.blockTypeMap(componentSelf));

        case 84:
        return (T) new VerticalGroupMapper(AppComponentImpl.blockTypeMap(componentSelf));

        case 85:
        // The unknown-block mapper takes Resources from the unscoped helper.
        return (T) new UnknownBlockMapper(AppComponentImpl.resources(componentSelf));

        case 86:
        // The viewmodel title, title-button and button mappers (86 to 88) take no arguments.
        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.TitleBlockMapper();

        case 87:
        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.TitleButtonBlockMapper();

        case 88:
        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.ButtonBlockMapper();

        case 89: {
          // Grid, horizontal scroll and carousel viewmodel mappers (89, 105, 106) each receive
          // their own itemTypeMap and Resources.
          Map itemTypes = AppComponentImpl.itemTypeMap(componentSelf);
          Resources resources = AppComponentImpl.resources(componentSelf);
          return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.GridBlockMapper(itemTypes, resources);
        }

        case 90:
        // The unknown-item mapper takes Resources; the item mappers from 91 to 104 need no
        // arguments.
        return (T) new UnknownItemMapper(AppComponentImpl.resources(componentSelf));

        case 91:
        return (T) new HorizontalAItemMapper();

        case 92:
        return (T) new HorizontalBItemMapper();

        case 93:
        return (T) new HorizontalCItemMapper();

        case 94:
        return (T) new VerticalAItemMapper();

        case 95:
        return (T) new VerticalBItemMapper();

        case 96:
        return (T) new VerticalCItemMapper();

        case 97:
        return (T) new VerticalDItemMapper();

        case 98:
        return (T) new VerticalEItemMapper();

        case 99:
        return (T) new ImageAItemMapper();

        // Unreachable for ids 0 to 99, since every one of them has a case above.
        default: throw new AssertionError(id);
      }
    }

    /**
     * Handles ids 100 to 199. Ids 184 to 199 fall to the default and throw.
     */
    private T switchingProvider1() {
      switch (id) {
        case 100:
        // Text, video and card item mappers (100 to 104) take no arguments, like the item mappers
        // from 91 to 99.
        return (T) new TextAItemMapper();

        case 101:
        return (T) new VideoAItemMapper();

        case 102:
        return (T) new CardAItemMapper();

        case 103:
        return (T) new CardBItemMapper();

        case 104:
        return (T) new CardCItemMapper();

        case 105: {
          // Same inputs as case 89.
          Map itemTypes = AppComponentImpl.itemTypeMap(componentSelf);
          Resources resources = AppComponentImpl.resources(componentSelf);
          return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.HorizontalScrollBlockMapper(itemTypes, resources);
        }

        case 106: {
          Map itemTypes = AppComponentImpl.itemTypeMap(componentSelf);
          Resources resources = AppComponentImpl.resources(componentSelf);
          return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.CarouselBlockMapper(itemTypes, resources);
        }

        case 107:
        // The viewmodel point card mapper takes only Resources, unlike its data-layer namesake at
        // 79.
        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.PointCardBlockMapper(AppComponentImpl.resources(componentSelf));

        case 108:
        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.VideoBlockMapper();

        case 109: {
          // Both clients come from ApplicationModule, each with a separately obtained application
          // context.
          Object companion = LocationRepository.Companion;
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentSelf.contextHolder);
          Preconditions.checkNotNull(context);
          ApplicationModule applicationModule = componentSelf.applicationModule;
          FusedLocationProviderClient locationClient = ApplicationModule_ProvideFusedLocationProviderClientFactory.provideFusedLocationProviderClient(applicationModule, context);
          Context settingsContext = ApplicationContextModule_ProvideContextFactory.provideContext(componentSelf.contextHolder);
          Preconditions.checkNotNull(settingsContext);
          SettingsClient settingsClient = ApplicationModule_ProvideSettingsClientFactory.provideSettingsClient(applicationModule, settingsContext);
          return (T) new LocationRepository(locationClient, settingsClient);
        }

        case 110: {
          // The pool is built once from the context and shared by the builders in
          // composableBuilderMap.
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentSelf.contextHolder);
          Preconditions.checkNotNull(context);
          return (T) new ExoPlayerInstancePool(context);
        }

        case 111:
        // Catalog use case, then repository (112), then the remote source (113) and mapper (114),
        // each scoped.
        return (T) new CatalogUseCase(componentSelf.catalogRepositoryProvider.get());

        case 112:
        return (T) new CatalogRepository(componentSelf.catalogRemoteDataSourceProvider.get(), componentSelf.catalogMapperProvider.get());

        case 113:
        return (T) new CatalogRemoteDataSource((YLService) componentSelf.serviceProvider.get());

        case 114:
        return (T) new CatalogMapper();

        case 115:
        // Book detail use case, then repository (116), then a service.
        return (T) new BookDetailUseCase(componentSelf.bookDetailRepositoryProvider.get());

        case 116:
        return (T) new BookDetailRepository((YLService) componentSelf.serviceProvider.get());

        case 117:
        // One scoped instance feeds cases 122, 125, 128, 129, 131 and 179.
        return (T) new TextAppearanceMapper();

        case 118:
        // The detail (118), appearance (134) and list (135) use cases share the one scoped
        // YLEcConnectRepository (119).
        return (T) new YLEcConnectDetailUseCase(componentSelf.ecConnectRepositoryProvider.get());

        case 119:
        // The repository combines the remote source (120) with the AppearanceMapper (121).
        return (T) new YLEcConnectRepository(componentSelf.ecConnectRemoteDataSourceProvider.get(), componentSelf.appearanceMapperProvider.get());

        case 120:
        return (T) new YLEcConnectRemoteDataSource((YLService) componentSelf.serviceProvider.get());

        case 121:
        // AppearanceMapper assembles four view-level mappers: list (122), detail (127), search
        // (128) and free-word search (131).
        return (T) new AppearanceMapper(componentSelf.listViewAppearanceMapperProvider.get(), componentSelf.detailViewAppearanceMapperProvider.get(), componentSelf.searchViewAppearanceMapperProvider.get(), componentSelf.freeWordSearchViewAppearanceMapperProvider.get());

        case 122:
        // Container (123), icon (124), text (117), edit text (125) and thumbnail (126) mappers are
        // scoped, so the search and free-word mappers reuse the same ones.
        return (T) new ListViewAppearanceMapper(componentSelf.containerAppearanceMapperProvider.get(), componentSelf.iconImageAppearanceMapperProvider.get(), componentSelf.textAppearanceMapperProvider.get(), componentSelf.editTextAppearanceMapperProvider.get(), componentSelf.thumbnailImageAppearanceMapperProvider.get());

        case 123:
        return (T) new ContainerAppearanceMapper();

        case 124:
        return (T) new IconImageAppearanceMapper();

        case 125:
        // Holds the shared text mapper (117) as well.
        return (T) new EditTextAppearanceMapper(componentSelf.textAppearanceMapperProvider.get());

        case 126:
        return (T) new ThumbnailImageAppearanceMapper();

        case 127:
        return (T) new DetailViewAppearanceMapper();

        case 128:
        // Shares the container, icon and text mappers with the list view mapper, adding price box
        // (129) and radio button (130).
        return (T) new SearchViewAppearanceMapper(componentSelf.containerAppearanceMapperProvider.get(), componentSelf.iconImageAppearanceMapperProvider.get(), componentSelf.priceTextBoxAppearanceMapperProvider.get(), componentSelf.radioButtonAppearanceMapperProvider.get(), componentSelf.textAppearanceMapperProvider.get());

        case 129:
        // The price box mapper also reuses the shared container and text mappers.
        return (T) new PriceTextBoxAppearanceMapper(componentSelf.containerAppearanceMapperProvider.get(), componentSelf.textAppearanceMapperProvider.get());

        case 130:
        return (T) new RadioButtonAppearanceMapper();

        case 131:
        // Adds the list border mapper (132) and the shared edit text mapper to the common
        // container, icon and text mappers.
        return (T) new FreeWordSearchViewAppearanceMapper(componentSelf.containerAppearanceMapperProvider.get(), componentSelf.iconImageAppearanceMapperProvider.get(), componentSelf.listBorderAppearanceMapperProvider.get(), componentSelf.textAppearanceMapperProvider.get(), componentSelf.editTextAppearanceMapperProvider.get());

        case 132:
        return (T) new ListBorderAppearanceMapper();

        case 133:
        // Uses the same scoped favorite repository that favoriteRepository() returns.
        return (T) new FavoriteUseCase(componentSelf.favoriteRepositoryProvider.get());

        case 134:
        return (T) new GetEcConnectAppearanceUseCase(componentSelf.ecConnectRepositoryProvider.get());

        case 135:
        return (T) new YLEcConnectListUseCase(componentSelf.ecConnectRepositoryProvider.get());

        case 136:
        // Combines the module-built data source (137) with the service-backed API source (138).
        return (T) new HealthCareUseCase(componentSelf.healthCareDataSourceProvider.get(), componentSelf.apiDataSourceProvider.get());

        case 137: {
          HealthCareModule healthCareModule = componentSelf.healthCareModule;
          // HealthCareModule needs the application context to create the data source.
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentSelf.contextHolder);
          Preconditions.checkNotNull(context);
          return (T) HealthCareModule_ProvideHealthCareDataSourceFactory.provideHealthCareDataSource(healthCareModule, context);
        }

        case 138:
        return (T) new ApiDataSource((YLService) componentSelf.serviceProvider.get());

        case 139:
        // Web view use case, then repository (140), then a service.
        return (T) new WebViewUseCase(componentSelf.webViewRepositoryProvider.get());

        case 140:
        return (T) new WebViewRepository((YLService) componentSelf.serviceProvider.get());

        case 141:
        // Photo use case, then repository (142), then remote source (143).
        return (T) new YLPhotoUseCase(componentSelf.photoRepositoryProvider.get());

        case 142:
        return (T) new YLPhotoRepository(componentSelf.photoRemoteDataSourceProvider.get());

        case 143:
        return (T) new YLPhotoRemoteDataSource((YLService) componentSelf.serviceProvider.get());

        case 144:
        // Point card use case, then repository (145), which holds a service directly.
        return (T) new PointCard1UseCase(componentSelf.pointCard1RepositoryProvider.get());

        case 145:
        return (T) new PointCard1Repository((YLService) componentSelf.serviceProvider.get());

        case 146:
        // Check-in use case, then repository (147), then the remote source (148) and mapper (149).
        return (T) new CheckinUseCase(componentSelf.checkinRepositoryProvider.get());

        case 147:
        return (T) new CheckinRepository(componentSelf.checkinRemoteDataSourceProvider.get(), componentSelf.checkinMapperProvider.get());

        case 148:
        return (T) new CheckinRemoteDataSource((YLService) componentSelf.serviceProvider.get());

        case 149:
        return (T) new CheckinMapper();

        case 150:
        // SKUUtil receives a YLDefaultManager from the unscoped helper.
        return (T) new SKUUtil(AppComponentImpl.defaultManager(componentSelf));

        case 151:
        // The three form validators (151 to 153) each take the Application and nothing else.
        return (T) new InputTextComponentValidator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentSelf.contextHolder));

        case 152:
        return (T) new InputSelectComponentValidator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentSelf.contextHolder));

        case 153:
        return (T) new InputDateComponentValidator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentSelf.contextHolder));

        case 154:
        // FromLayoutInfoMapper takes the Application and the eight scoped parameter mappers (155
        // to 162).
        return (T) new FromLayoutInfoMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentSelf.contextHolder), componentSelf.textParamsMapperProvider.get(), componentSelf.imageParamsMapperProvider.get(), componentSelf.inputTextParamsMapperProvider.get(), componentSelf.bottomSheetParamsMapperProvider.get(), componentSelf.bottomSheetShopParamsMapperProvider.get(), componentSelf.dateParamsMapperProvider.get(), componentSelf.addressParamsMapperProvider.get(), componentSelf.nameParamsMapperProvider.get());

        case 155:
        return (T) new TextParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentSelf.contextHolder));

        case 156:
        return (T) new ImageParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentSelf.contextHolder));

        case 157:
        return (T) new InputTextParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentSelf.contextHolder));

        case 158:
        return (T) new BottomSheetParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentSelf.contextHolder));

        case 159:
        // Reuses the scoped bottom sheet mapper (158), the same instance FromLayoutInfoMapper
        // holds.
        return (T) new BottomSheetShopParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentSelf.contextHolder), componentSelf.bottomSheetParamsMapperProvider.get());

        case 160:
        return (T) new DateParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentSelf.contextHolder));

        case 161:
        // Address parameters reuse the scoped input text (157) and bottom sheet (158) mappers.
        return (T) new AddressParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentSelf.contextHolder), componentSelf.inputTextParamsMapperProvider.get(), componentSelf.bottomSheetParamsMapperProvider.get());

        case 162:
        // Name parameters reuse the scoped input text mapper (157).
        return (T) new NameParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentSelf.contextHolder), componentSelf.inputTextParamsMapperProvider.get());

        case 163:
        // PDF.js reader use case, then repository (164), then a service.
        return (T) new PdfJsReaderUseCase(componentSelf.bookPdfJsReaderRepositoryProvider.get());

        case 164:
        return (T) new BookPdfJsReaderRepository((YLService) componentSelf.serviceProvider.get());

        case 165:
        // Scroll menu remote source (165) holds a service; its mapper (166) takes the application
        // context.
        return (T) new ScrollMenuRemoteDataSource((YLService) componentSelf.serviceProvider.get());

        case 166: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentSelf.contextHolder);
          Preconditions.checkNotNull(context);
          return (T) new ScrollMenuDataMapper(context);
        }

        case 167: {
          // The permission repository is created inline around the scoped DataStore source (168).
          // Only the use case is scoped, so nothing else shares it.
          BaseApplication application = AppComponentImpl.customApplication(componentSelf);
          YLDefaultManager defaultManager = AppComponentImpl.defaultManager(componentSelf);
          PermissionDataStoreDataSource permissionDataStore = componentSelf.permissionDataStoreDataSourceProvider.get();
          PermissionRepository permissionRepository = new PermissionRepository(permissionDataStore);
          WelcomeSettingsRepository welcomeSettingsRepository = componentSelf.welcomeSettingsRepositoryProvider.get();
          return (T) new WelcomeUseCase(application, defaultManager, permissionRepository, welcomeSettingsRepository);
        }

        case 168: {
          Object companion = PermissionDataStoreDataSource.Companion;
          // The DataStore-backed permission source needs only the context.
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentSelf.contextHolder);
          Preconditions.checkNotNull(context);
          return (T) new PermissionDataStoreDataSource(context);
        }

        case 169:
        // Welcome settings read from the shared tab bar repository, like cases 6, 20, 49 and 181.
        return (T) new WelcomeSettingsRepository(componentSelf.tabBarSettingsRepositoryProvider.get());

        case 170: {
          Object companion = BigBangUseCase.Companion;
          // BigBang use case: the scoped repository (171) plus a YLDefaultManager from the helper.
          YLBigBangRepository repository = componentSelf.bigBangRepositoryProvider.get();
          YLDefaultManager defaultManager = AppComponentImpl.defaultManager(componentSelf);
          return (T) new BigBangUseCase(repository, defaultManager);
        }

        case 171: {
          // The repository combines the context with the scoped local (172) and remote (173)
          // sources.
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentSelf.contextHolder);
          Preconditions.checkNotNull(context);
          YLBigBangLocalDataSource localDataSource = componentSelf.bigBangLocalDataSourceProvider.get();
          YLBigBangRemoteDataSource remoteDataSource = componentSelf.bigBangRemoteDataSourceProvider.get();
          return (T) new YLBigBangRepository(context, localDataSource, remoteDataSource);
        }

        case 172:
        // The local source and the remote source (173) each take a YLDefaultManager from the
        // unscoped helper.
        return (T) new YLBigBangLocalDataSource(AppComponentImpl.defaultManager(componentSelf));

        case 173: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentSelf.contextHolder);
          Preconditions.checkNotNull(context);
          YLDefaultManager defaultManager = AppComponentImpl.defaultManager(componentSelf);
          return (T) new YLBigBangRemoteDataSource(context, defaultManager);
        }

        case 174:
        // Wraps the scoped barcode history repository (33), the same one the Boomerang settings
        // hold.
        return (T) new YLBarcodeReaderHistoryUseCase(componentSelf.barcodeReaderHistoryRepositoryProvider.get());

        case 175:
        // Book use case, then repository (176), then a service.
        return (T) new YLBookUseCase(componentSelf.bookRepositoryProvider.get());

        case 176:
        return (T) new YLBookRepository((YLService) componentSelf.serviceProvider.get());

        case 177: {
          // The coupon manager needs only the application context.
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentSelf.contextHolder);
          Preconditions.checkNotNull(context);
          return (T) new YLCouponManager(context);
        }

        case 178:
        // EC search repository: a service, the scoped item mapper (179) and the query-parameter
        // mapper (180).
        return (T) new YLEcConnectSearchRepository((YLService) componentSelf.serviceProvider.get(), componentSelf.searchItemMapperProvider.get(), componentSelf.childQueryParamsMapperProvider.get());

        case 179:
        // The item mapper takes Resources plus six scoped ecconnect appearance mappers, the same
        // instances the list and search view mappers use.
        return (T) new SearchItemMapper(AppComponentImpl.resources(componentSelf), componentSelf.containerAppearanceMapperProvider.get(), componentSelf.iconImageAppearanceMapperProvider.get(), componentSelf.priceTextBoxAppearanceMapperProvider.get(), componentSelf.listBorderAppearanceMapperProvider.get(), componentSelf.radioButtonAppearanceMapperProvider.get(), componentSelf.textAppearanceMapperProvider.get());

        case 180:
        return (T) new ChildQueryParamsMapper();

        case 181:
        // Navigation settings read the shared tab bar repository and run in the application scope.
        return (T) new NavigationSettingsRepository(componentSelf.tabBarSettingsRepositoryProvider.get(), componentSelf.applicationCoroutineScopeProvider.get());

        case 182:
        // The PR search use case takes the BaseApplication, the scoped search repository (183) and
        // the history repository (30) that the Boomerang settings also hold.
        return (T) new YLPrSearchUseCase(AppComponentImpl.customApplication(componentSelf), componentSelf.prSearchRepositoryProvider.get(), componentSelf.prSearchHistoryRepositoryProvider.get());

        case 183:
        return (T) new YLPrSearchRepository((YLService) componentSelf.serviceProvider.get());

        // Ids 184 to 199 reach this branch.
        default: throw new AssertionError(id);
      }
    }
  }
}
