/*
 * Declares the single method through which the fragment receives its injected dependencies.
 */
package li.yapp.sdk.features.webview.presentation.view;

/**
 * Injects YLCustomDetailFragment; the fragment's component implements it.
 */
public interface YLCustomDetailFragment_GeneratedInjector {
  void injectYLCustomDetailFragment(YLCustomDetailFragment yLLegalFragment);
}
