/*
 * Its single method receives the activity instance whose injected members are to be filled.
 */
package li.yapp.sdk.features.ecconnect.presentation.view;

/**
 * The activity component's entry point that injects the shop's free-word search screen.
 */
public interface YLEcConnectFreeWordSearchActivity_GeneratedInjector {
  void injectYLEcConnectFreeWordSearchActivity(YLEcConnectFreeWordSearchActivity activity);
}
