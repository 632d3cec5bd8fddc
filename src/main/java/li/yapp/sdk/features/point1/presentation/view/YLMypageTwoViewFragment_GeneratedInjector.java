/*
 * Hilt_YLMypageTwoViewFragment casts its generated component to this to inject the fragment.
 */
package li.yapp.sdk.features.point1.presentation.view;

/**
 * Injects YLMypageTwoViewFragment; the fragment's component implements it.
 */
public interface YLMypageTwoViewFragment_GeneratedInjector {
  void injectYLMypageTwoViewFragment(YLMypageTwoViewFragment fragment);
}
