package li.yapp.sdk.features.coupon.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class YLCouponViewModel_HiltModules {
  /**
   * Binds YLCouponViewModel to the ViewModel type for the keyed lookup.
   */
  public abstract static class BindsModule {
    public abstract ViewModel binds(YLCouponViewModel viewModel);
  }

  public static final class KeyModule {
    // Map key under which the view model is registered.
    public static String provide() {
      // Must equal the class's fully qualified name and change along with it.
      return "li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel";
    }
  }
}
