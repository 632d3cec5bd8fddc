/*
 * Supplies the YLCouponDetailViewModel registration key as a Provider<String>. Both get() and the
 * static provide() delegate to KeyModule.provide() and reject a null result. The factory holds no
 * state, so create() always returns the one shared instance.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YLCouponDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static YLCouponDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = YLCouponDetailViewModel_HiltModules.KeyModule.provide();
    // Dagger's Preconditions.checkNotNull throws a NullPointerException if KeyModule ever returns
    // null.
    Preconditions.checkNotNull(key);
    return key;
  }

  /**
   * INSTANCE is built when this holder class is first initialized, which the first create() call
   * triggers.
   */
  public static final class InstanceHolder {
    public static final YLCouponDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLCouponDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
