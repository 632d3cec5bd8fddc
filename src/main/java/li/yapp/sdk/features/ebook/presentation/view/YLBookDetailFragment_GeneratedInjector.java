/*
 * Declares one method that takes a YLBookDetailFragment, through which the component fills that
 * fragment's injected members.
 */
package li.yapp.sdk.features.ebook.presentation.view;

/**
 * Injects YLBookDetailFragment; the fragment's component implements it.
 */
public interface YLBookDetailFragment_GeneratedInjector {
  void injectYLBookDetailFragment(YLBookDetailFragment yLPhotoFragment);
}
