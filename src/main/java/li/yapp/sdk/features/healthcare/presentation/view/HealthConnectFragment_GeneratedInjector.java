/*
 * Hilt_HealthConnectFragment.inject casts the fragment component to this interface and calls its
 * one method once per fragment instance.
 */
package li.yapp.sdk.features.healthcare.presentation.view;

/**
 * Injects HealthConnectFragment; the fragment's component implements it.
 */
public interface HealthConnectFragment_GeneratedInjector {
  void injectHealthConnectFragment(HealthConnectFragment healthConnectFragment);
}
