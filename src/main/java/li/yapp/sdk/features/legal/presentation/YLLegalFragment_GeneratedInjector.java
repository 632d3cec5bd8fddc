/*
 * Hilt_YLLegalFragment.inject casts the fragment component to this interface to fill
 * YLLegalFragment's fields.
 */
package li.yapp.sdk.features.legal.presentation;

/**
 * Injects YLLegalFragment; the fragment's component implements it.
 */
public interface YLLegalFragment_GeneratedInjector {
  void injectYLLegalFragment(YLLegalFragment yLLegalFragment);
}
