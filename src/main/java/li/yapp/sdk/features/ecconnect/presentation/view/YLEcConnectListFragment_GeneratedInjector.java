/*
 * Its one method takes the list fragment whose injected members, such as viewModelFactory, get
 * filled.
 */
package li.yapp.sdk.features.ecconnect.presentation.view;

/**
 * Injects YLEcConnectListFragment; the fragment's component implements it.
 */
public interface YLEcConnectListFragment_GeneratedInjector {
  void injectYLEcConnectListFragment(YLEcConnectListFragment yLPhotoFragment);
}
