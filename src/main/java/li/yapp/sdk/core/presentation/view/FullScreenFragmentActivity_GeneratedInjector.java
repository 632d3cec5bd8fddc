/*
 * The component implements this, so the base class can cast it and inject the activity.
 */
package li.yapp.sdk.core.presentation.view;

/**
 * The activity component's entry point that injects the full-screen screen of a fragment.
 */
public interface FullScreenFragmentActivity_GeneratedInjector {
  void injectFullScreenFragmentActivity(FullScreenFragmentActivity activity);
}
