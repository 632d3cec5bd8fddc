/*
 * Fills the @Inject fields of a TabWebViewFragment; Hilt_TabWebViewFragment.inject calls it once
 * per instance.
 */
package li.yapp.sdk.features.webview.presentation.view;

/**
 * Injects TabWebViewFragment; the fragment's component implements it.
 */
public interface TabWebViewFragment_GeneratedInjector {
  void injectTabWebViewFragment(TabWebViewFragment yLLegalFragment);
}
