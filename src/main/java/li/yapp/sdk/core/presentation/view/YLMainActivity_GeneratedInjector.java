/*
 * Declares the single injection call that sets the main activity's injected fields.
 */
package li.yapp.sdk.core.presentation.view;

/**
 * The activity component's entry point that injects the main screen.
 */
public interface YLMainActivity_GeneratedInjector {
  void injectYLMainActivity(YLMainActivity yLSplashActivity);
}
