/*
 * Declares the one call that fills the free-word search fragment's injected members from its
 * component.
 */
package li.yapp.sdk.features.ecconnect.presentation.view;

/**
 * Injects YLEcConnectFreeWordSearchFragment; the fragment's component implements it.
 */
public interface YLEcConnectFreeWordSearchFragment_GeneratedInjector {
  void injectYLEcConnectFreeWordSearchFragment(YLEcConnectFreeWordSearchFragment yLPhotoFragment);
}
