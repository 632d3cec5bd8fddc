package li.yapp.sdk.features.catalog.presentation.view;

/**
 * Injects YLProductDetailVerticalFragment; the fragment's component implements it.
 */
public interface YLProductDetailVerticalFragment_GeneratedInjector {
  void injectYLProductDetailVerticalFragment(YLProductDetailVerticalFragment fragment);
}
