/*
 * The activity component implements this interface, and Hilt_YLAuthActivity.inject casts the
 * component to it to inject a YLAuthActivity.
 */
package li.yapp.sdk.features.auth.presentation.view;

/**
 * The activity component's entry point that injects the sign-in screen.
 */
public interface YLAuthActivity_GeneratedInjector {
  void injectYLAuthActivity(YLAuthActivity yLAuthActivity);
}
