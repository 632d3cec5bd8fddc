/*
 * Stand-in for Firebase Cloud Messaging's service (not served by the registries here): no push
 * server delivers to it; a run delivers a message or a new token by calling these members itself.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
  /** A message for the app arrived. */
  public void onMessageReceived(RemoteMessage message) {}

  /** The device got a new registration token. */
  public void onNewToken(String token) {}

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
