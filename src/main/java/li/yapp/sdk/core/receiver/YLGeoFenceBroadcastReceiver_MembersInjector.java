/*
 * Assigns each injected dependency straight onto the receiver's fields, which must therefore be
 * visible to this package rather than private. The private constructor keeps it a holder of static
 * methods.
 */
package li.yapp.sdk.core.receiver;

import kotlinx.coroutines.CoroutineScope;
import li.yapp.sdk.features.notification.YLNotifier;

/**
 * Direct field writes into YLGeoFenceBroadcastReceiver, one per injected member.
 */
public final class YLGeoFenceBroadcastReceiver_MembersInjector {
  private YLGeoFenceBroadcastReceiver_MembersInjector() {}

  public static void injectApplicationCoroutineScope(YLGeoFenceBroadcastReceiver instance, CoroutineScope applicationCoroutineScope) {
    instance.applicationCoroutineScope = applicationCoroutineScope;
  }

  public static void injectNotifier(YLGeoFenceBroadcastReceiver instance, YLNotifier notifier) {
    instance.notifier = notifier;
  }
}
