/*
 * Builds YLCouponDetailViewModel instances for dependency injection. It holds one Provider for
 * each of the view model's four constructor arguments: application, coupon detail use case,
 * favorite use case and review use case. Each get() asks every provider for a value and passes the
 * results through newInstance to the constructor. The static create and newInstance methods build
 * the factory, or the view model itself, without going through get().
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel;

import android.app.Application;

import javax.inject.Provider;

import li.yapp.sdk.core.domain.usecase.ReviewUseCase;
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponDetailUseCase;
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase;

public final class YLCouponDetailViewModel_Factory implements Provider<YLCouponDetailViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<YLCouponDetailUseCase> ylCouponDetailUseCaseProvider;

  public final Provider<FavoriteUseCase> favoriteUseCaseProvider;

  public final Provider<ReviewUseCase> reviewUseCaseProvider;

  public YLCouponDetailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<YLCouponDetailUseCase> ylCouponDetailUseCaseProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider,
      Provider<ReviewUseCase> reviewUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.ylCouponDetailUseCaseProvider = ylCouponDetailUseCaseProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
    this.reviewUseCaseProvider = reviewUseCaseProvider;
  }

  @Override
  public YLCouponDetailViewModel get() {
    // Providers are queried on every call, in constructor-argument order. Each get() therefore
    // builds a new view model from whatever instances the providers return at that moment.
    return newInstance(applicationProvider.get(), ylCouponDetailUseCaseProvider.get(), favoriteUseCaseProvider.get(), reviewUseCaseProvider.get());
  }

  public static YLCouponDetailViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<YLCouponDetailUseCase> ylCouponDetailUseCaseProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider,
      Provider<ReviewUseCase> reviewUseCaseProvider) {
    return new YLCouponDetailViewModel_Factory(applicationProvider, ylCouponDetailUseCaseProvider, favoriteUseCaseProvider, reviewUseCaseProvider);
  }

  /**
   * Plain constructor call with no provider involved, for callers that already hold all four
   * arguments.
   */
  public static YLCouponDetailViewModel newInstance(Application application,
      YLCouponDetailUseCase ylCouponDetailUseCase, FavoriteUseCase favoriteUseCase,
      ReviewUseCase reviewUseCase) {
    return new YLCouponDetailViewModel(application, ylCouponDetailUseCase, favoriteUseCase, reviewUseCase);
  }
}
