/*
 * Its one method fills the injected members of the fragment it is given.
 */
package li.yapp.sdk.features.point2.presentation.view;

/**
 * Injects YLPointCardFragment; the fragment's component implements it.
 */
public interface YLPointCardFragment_GeneratedInjector {
  void injectYLPointCardFragment(YLPointCardFragment fragment);
}
