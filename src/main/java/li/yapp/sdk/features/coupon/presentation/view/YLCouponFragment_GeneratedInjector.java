/*
 * Hilt_YLCouponFragment.inject casts the fragment's component to this and calls it.
 */
package li.yapp.sdk.features.coupon.presentation.view;

/**
 * Injects YLCouponFragment; the fragment's component implements it.
 */
public interface YLCouponFragment_GeneratedInjector {
  void injectYLCouponFragment(YLCouponFragment yLPhotoFragment);
}
