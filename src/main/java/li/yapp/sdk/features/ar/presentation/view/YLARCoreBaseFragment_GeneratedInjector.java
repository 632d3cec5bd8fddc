/*
 * The one method that Hilt_YLARCoreBaseFragment.inject calls on the fragment's component to fill
 * its fields.
 */
package li.yapp.sdk.features.ar.presentation.view;

/**
 * Injects YLARCoreBaseFragment; the fragment's component implements it.
 */
public interface YLARCoreBaseFragment_GeneratedInjector {
  void injectYLARCoreBaseFragment(YLARCoreBaseFragment fragment);
}
