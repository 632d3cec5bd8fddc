/*
 * Declares the entry point the application component implements to fill a messaging service's
 * fields.
 */
package li.yapp.sdk.core.service;

/**
 * The component's entry point that injects the messaging service.
 */
public interface YLFirebaseMessagingService_GeneratedInjector {
  void injectYLFirebaseMessagingService(YLFirebaseMessagingService yLFirebaseMessagingService);
}
