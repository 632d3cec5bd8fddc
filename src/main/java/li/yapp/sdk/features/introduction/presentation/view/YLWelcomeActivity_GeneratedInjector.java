/*
 * Hilt_YLWelcomeActivity.inject casts the activity component to this interface to fill
 * YLWelcomeActivity's fields.
 */
package li.yapp.sdk.features.introduction.presentation.view;

/**
 * The activity component's entry point that injects the introduction.
 */
public interface YLWelcomeActivity_GeneratedInjector {
  void injectYLWelcomeActivity(YLWelcomeActivity yLWelcomeActivity);
}
