/*
 * Stand-in for Firebase Analytics (not served by the registries here): one in-process instance
 * that keeps the user id and the events that the app logs, instead of sending them.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {
  public static final class Event {
    public static final String SCREEN_VIEW = "screen_view";

    private Event() {}
  }

  private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

  /** What was logged, in order: event name and parameters. */
  public final List<Pair<String, Bundle>> loggedEvents = new CopyOnWriteArrayList<>();

  private volatile String userId;

  private FirebaseAnalytics() {}

  public static FirebaseAnalytics getInstance(Context context) {
    return INSTANCE;
  }

  public void setUserId(String id) {
    userId = id;
  }

  public String getUserId() {
    return userId;
  }

  public void logEvent(String name, Bundle params) {
    // Keeps any name as given; Firebase Analytics drops events whose names it rejects.
    loggedEvents.add(new Pair<>(name, params));
  }
}
