/*
 * Called on the fragment's Hilt component to fill its @Inject fields, such as client.
 */
package li.yapp.sdk.features.notification.presentaion.view;

/**
 * Injects YLNotificationDialogFragment; the fragment's component implements it.
 */
public interface YLNotificationDialogFragment_GeneratedInjector {
  void injectYLNotificationDialogFragment(YLNotificationDialogFragment yLNotificationDialogFragment);
}
