/*
 * Declares the single call a dependency graph makes to fill the injected members of a
 * YLHomeVerticalFragment.
 */
package li.yapp.sdk.features.animationlayout.presentation.view;

/**
 * Injects YLHomeVerticalFragment; the fragment's component implements it.
 */
public interface YLHomeVerticalFragment_GeneratedInjector {
  void injectYLHomeVerticalFragment(YLHomeVerticalFragment yLHomeVerticalFragment);
}
