/*
 * Called on the fragment's Hilt component to fill useCase and applicationDesignSettingsUseCase.
 */
package li.yapp.sdk.features.notification.presentaion.view;

/**
 * Injects YLNotificationFragment; the fragment's component implements it.
 */
public interface YLNotificationFragment_GeneratedInjector {
  void injectYLNotificationFragment(YLNotificationFragment yLNotificationFragment);
}
