/*
 * Its one method takes the fragment instance and returns nothing.
 */
package li.yapp.sdk.features.catalog.presentation.view;

/**
 * Injects YLProductFragment; the fragment's component implements it.
 */
public interface YLProductFragment_GeneratedInjector {
  void injectYLProductFragment(YLProductFragment fragment);
}
