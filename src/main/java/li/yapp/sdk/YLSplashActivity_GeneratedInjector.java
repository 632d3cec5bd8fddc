/*
 * Declares the single call the activity component offers for filling YLSplashActivity's fields,
 * reached from Hilt_YLSplashActivity.inject through a cast.
 */
package li.yapp.sdk;

/**
 * The activity component's entry point that injects the splash.
 */
public interface YLSplashActivity_GeneratedInjector {
  void injectYLSplashActivity(YLSplashActivity yLSplashActivity);
}
