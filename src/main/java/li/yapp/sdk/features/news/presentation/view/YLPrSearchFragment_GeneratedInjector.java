/*
 * The single injection method that Hilt_YLPrSearchFragment.inject calls on the fragment's
 * component.
 */
package li.yapp.sdk.features.news.presentation.view;

/**
 * Injects YLPrSearchFragment; the fragment's component implements it.
 */
public interface YLPrSearchFragment_GeneratedInjector {
  void injectYLPrSearchFragment(YLPrSearchFragment fragment);
}
