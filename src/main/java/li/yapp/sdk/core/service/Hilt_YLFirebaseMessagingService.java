/*
 * Injects the messaging service's fields through an entry point reached from the application
 * context, before the service's own creation runs.
 */
package li.yapp.sdk.core.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import dagger.hilt.android.EntryPointAccessors;

/**
 * Base class that injects YLFirebaseMessagingService from the application's component when it is
 * created.
 */
public abstract class Hilt_YLFirebaseMessagingService extends FirebaseMessagingService {
  private boolean injected = false;

  @Override
  public void onCreate() {
    inject();
    // super.onCreate runs only after injection, so the fields are set before the service handles
    // anything.
    super.onCreate();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so an injection that throws is not tried again on a
      // later call.
      injected = true;
      EntryPointAccessors.fromApplication(getApplicationContext(), YLFirebaseMessagingService_GeneratedInjector.class)
          .injectYLFirebaseMessagingService((YLFirebaseMessagingService) this);
    }
  }
}
