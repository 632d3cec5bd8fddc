/*
 * A one-method interface; calling it fills the detail fragment's injected members.
 */
package li.yapp.sdk.features.ecconnect.presentation.view;

/**
 * Injects YLEcConnectDetailFragment; the fragment's component implements it.
 */
public interface YLEcConnectDetailFragment_GeneratedInjector {
  void injectYLEcConnectDetailFragment(YLEcConnectDetailFragment yLPhotoFragment);
}
