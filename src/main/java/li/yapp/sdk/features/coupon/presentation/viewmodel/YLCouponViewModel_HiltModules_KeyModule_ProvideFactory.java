/*
 * Supplies the YLCouponViewModel registration key as a Provider<String>. get() and the static
 * provide() both read KeyModule.provide() and reject a null value. The factory is stateless, so
 * create() returns a single shared instance.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YLCouponViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static YLCouponViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = YLCouponViewModel_HiltModules.KeyModule.provide();
    // Throws a NullPointerException if KeyModule returns null, instead of handing a null key
    // onward.
    Preconditions.checkNotNull(key);
    return key;
  }

  /**
   * INSTANCE is created when this holder is first initialized, which happens on the first create()
   * call.
   */
  public static final class InstanceHolder {
    public static final YLCouponViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLCouponViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
