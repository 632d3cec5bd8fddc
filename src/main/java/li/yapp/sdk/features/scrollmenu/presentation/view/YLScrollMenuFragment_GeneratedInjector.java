/*
 * Declares the injection entry point that a component implements to fill YLScrollMenuFragment's
 * members.
 */
package li.yapp.sdk.features.scrollmenu.presentation.view;

/**
 * Injects YLScrollMenuFragment; the fragment's component implements it.
 */
public interface YLScrollMenuFragment_GeneratedInjector {
  void injectYLScrollMenuFragment(YLScrollMenuFragment yLScrollMenuFragment);
}
