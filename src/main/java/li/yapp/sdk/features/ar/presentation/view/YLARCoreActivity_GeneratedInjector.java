/*
 * The one method that Hilt_YLARCoreActivity.inject calls on its component to fill a
 * YLARCoreActivity.
 */
package li.yapp.sdk.features.ar.presentation.view;

/**
 * Injects YLARCoreActivity; the activity's component implements it.
 */
public interface YLARCoreActivity_GeneratedInjector {
  void injectYLARCoreActivity(YLARCoreActivity activity);
}
