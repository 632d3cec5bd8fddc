/*
 * Declares the single call the component implements to fill a geofence receiver's injected fields.
 */
package li.yapp.sdk.core.receiver;

/**
 * The component's entry point that injects the geofence receiver.
 */
public interface YLGeoFenceBroadcastReceiver_GeneratedInjector {
  void injectYLGeoFenceBroadcastReceiver(YLGeoFenceBroadcastReceiver yLGeoFenceBroadcastReceiver);
}
