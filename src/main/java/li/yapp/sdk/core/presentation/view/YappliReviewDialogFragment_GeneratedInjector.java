/*
 * Declares the one method that sets a review dialog fragment's injected fields on a given
 * instance.
 */
package li.yapp.sdk.core.presentation.view;

/**
 * Injects YappliReviewDialogFragment; the fragment's component implements it.
 */
public interface YappliReviewDialogFragment_GeneratedInjector {
  void injectYappliReviewDialogFragment(YappliReviewDialogFragment yLLegalFragment);
}
