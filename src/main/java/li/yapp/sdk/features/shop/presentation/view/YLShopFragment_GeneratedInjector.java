/*
 * Declares how a component injects YLShopFragment, which Hilt_YLShopFragment calls on attach.
 */
package li.yapp.sdk.features.shop.presentation.view;

/**
 * Injects YLShopFragment; the fragment's component implements it.
 */
public interface YLShopFragment_GeneratedInjector {
  void injectYLShopFragment(YLShopFragment yLShopFragment);
}
