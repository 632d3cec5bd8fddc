/*
 * Hilt_YLCouponDetailFragment.inject casts the fragment's component to this and calls it once.
 */
package li.yapp.sdk.features.coupon.presentation.view;

/**
 * Injects YLCouponDetailFragment; the fragment's component implements it.
 */
public interface YLCouponDetailFragment_GeneratedInjector {
  void injectYLCouponDetailFragment(YLCouponDetailFragment yLPhotoFragment);
}
