/*
 * Declares the call that sets a full-screen dialog's injected fields.
 */
package li.yapp.sdk.core.presentation.view.dialog;

/**
 * Injects FullScreenDialog; the fragment's component implements it.
 */
public interface FullScreenDialog_GeneratedInjector {
  void injectFullScreenDialog(FullScreenDialog fullScreenDialog);
}
