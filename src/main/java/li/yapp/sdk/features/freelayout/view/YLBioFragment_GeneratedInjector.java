/*
 * Called once from Hilt_YLBioFragment.inject to fill the fragment's injected fields.
 */
package li.yapp.sdk.features.freelayout.view;

/**
 * Injects YLBioFragment; the fragment's component implements it.
 */
public interface YLBioFragment_GeneratedInjector {
  void injectYLBioFragment(YLBioFragment fragment);
}
