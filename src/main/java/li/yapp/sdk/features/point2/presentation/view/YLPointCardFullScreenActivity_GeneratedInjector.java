/*
 * Hilt_YLPointCardFullScreenActivity.inject casts the activity's component to this type and calls
 * its method once.
 */
package li.yapp.sdk.features.point2.presentation.view;

/**
 * The activity component's entry point that injects the full-screen point card.
 */
public interface YLPointCardFullScreenActivity_GeneratedInjector {
  void injectYLPointCardFullScreenActivity(YLPointCardFullScreenActivity activity);
}
