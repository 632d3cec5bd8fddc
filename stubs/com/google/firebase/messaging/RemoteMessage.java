/*
 * Stand-in for Firebase Cloud Messaging's message (not served by the registries here): its data
 * payload, made from a Bundle of strings as the real class is.
 */
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
  private final Bundle bundle;

  public RemoteMessage(Bundle bundle) {
    this.bundle = bundle;
  }

  /** The message's data: each string value of the bundle under its key. */
  public Map<String, String> getData() {
    Map<String, String> data = new HashMap<>();
    for (String key : bundle.keySet()) {
      Object value = bundle.get(key);
      // Keeps every string key; Firebase's getData drops reserved ones such as from.
      if (value instanceof String) data.put(key, (String) value);
    }
    return data;
  }
}
