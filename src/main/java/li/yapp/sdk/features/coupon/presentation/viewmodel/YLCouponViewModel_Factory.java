/*
 * Builds YLCouponViewModel instances for dependency injection. It keeps one Provider for each
 * constructor argument: application, coupon use case, favorite use case and design-settings use
 * case. On each get(), every provider is asked for a value and the four results go through
 * newInstance to the constructor. The static create wraps four providers in a new factory, and
 * newInstance builds the view model directly from ready-made arguments.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel;

import android.app.Application;

import javax.inject.Provider;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponUseCase;
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase;

public final class YLCouponViewModel_Factory implements Provider<YLCouponViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<YLCouponUseCase> ylCouponUseCaseProvider;

  public final Provider<FavoriteUseCase> favoriteUseCaseProvider;

  /**
   * Fourth dependency; here the design-settings use case takes the constructor slot that the
   * detail view model's factory gives to a review use case.
   */
  public final Provider<GetApplicationDesignSettingsUseCase> getApplicationDesignSettingsUseCaseProvider;

  public YLCouponViewModel_Factory(Provider<Application> applicationProvider,
      Provider<YLCouponUseCase> ylCouponUseCaseProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider,
      Provider<GetApplicationDesignSettingsUseCase> getApplicationDesignSettingsUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.ylCouponUseCaseProvider = ylCouponUseCaseProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
    this.getApplicationDesignSettingsUseCaseProvider = getApplicationDesignSettingsUseCaseProvider;
  }

  @Override
  public YLCouponViewModel get() {
    // All four providers are called on every get(), in constructor order. Each call yields a
    // separate view model built from whatever the providers return at that time.
    return newInstance(applicationProvider.get(), ylCouponUseCaseProvider.get(), favoriteUseCaseProvider.get(), getApplicationDesignSettingsUseCaseProvider.get());
  }

  public static YLCouponViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<YLCouponUseCase> ylCouponUseCaseProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider,
      Provider<GetApplicationDesignSettingsUseCase> getApplicationDesignSettingsUseCaseProvider) {
    return new YLCouponViewModel_Factory(applicationProvider, ylCouponUseCaseProvider, favoriteUseCaseProvider, getApplicationDesignSettingsUseCaseProvider);
  }

  /**
   * Direct constructor call that bypasses the providers entirely.
   */
  public static YLCouponViewModel newInstance(Application application,
      YLCouponUseCase ylCouponUseCase, FavoriteUseCase favoriteUseCase,
      GetApplicationDesignSettingsUseCase getApplicationDesignSettingsUseCase) {
    return new YLCouponViewModel(application, ylCouponUseCase, favoriteUseCase, getApplicationDesignSettingsUseCase);
  }
}
