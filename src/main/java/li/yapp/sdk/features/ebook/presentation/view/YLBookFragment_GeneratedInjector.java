/*
 * Declares one method that takes a YLBookFragment, through which the component fills that
 * fragment's injected members.
 */
package li.yapp.sdk.features.ebook.presentation.view;

/**
 * Injects YLBookFragment; the fragment's component implements it.
 */
public interface YLBookFragment_GeneratedInjector {
  void injectYLBookFragment(YLBookFragment yLPhotoFragment);
}
