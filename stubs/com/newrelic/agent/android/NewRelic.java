/*
 * Stand-in for the New Relic agent (not served by the registries here): handled exceptions that the
 * app reports are written to the log instead of a monitoring service, and so are the interactions
 * that it starts.
 */
package com.newrelic.agent.android;

import android.util.Log;
import java.util.Map;

public final class NewRelic {
  private static final String TAG = "NewRelic";

  private NewRelic() {}

  public static boolean recordHandledException(Throwable exception) {
    Log.w(TAG, "handled exception", exception);
    return true;
  }

  public static boolean recordHandledException(Throwable exception, Map<String, Object> attributes) {
    Log.w(TAG, "handled exception " + attributes, exception);
    return true;
  }

  public static String startInteraction(String actionName) {
    Log.i(TAG, "interaction: " + actionName);
    // Returns the action name; the agent returns an id of the started interaction.
    return actionName;
  }
}
