/*
 * Hilt_YLPhotoFragment casts its generated component to this to inject the fragment.
 */
package li.yapp.sdk.features.photo.presentation.view;

/**
 * Injects YLPhotoFragment; the fragment's component implements it.
 */
public interface YLPhotoFragment_GeneratedInjector {
  void injectYLPhotoFragment(YLPhotoFragment yLPhotoFragment);
}
