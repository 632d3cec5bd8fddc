/*
 * Declares two bindings for YLCouponDetailViewModel. BindsModule exposes it as a ViewModel, and
 * KeyModule supplies its fully qualified class name as the string key it is registered under.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class YLCouponDetailViewModel_HiltModules {
  public abstract static class BindsModule {
    public abstract ViewModel binds(YLCouponDetailViewModel viewModel);
  }

  public static final class KeyModule {
    // Map key under which the view model is registered.
    public static String provide() {
      return "li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel";
    }
  }
}
