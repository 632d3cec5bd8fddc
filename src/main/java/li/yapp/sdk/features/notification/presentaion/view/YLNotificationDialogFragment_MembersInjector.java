/*
 * Sets the OkHttpClient field of a YLNotificationDialogFragment. injectMembers draws a client from
 * the provider and writes it through injectClient.
 */
package li.yapp.sdk.features.notification.presentaion.view;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.MembersInjector;

public final class YLNotificationDialogFragment_MembersInjector implements MembersInjector<YLNotificationDialogFragment> {
  public final Provider<OkHttpClient> clientProvider;

  public YLNotificationDialogFragment_MembersInjector(
      Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<YLNotificationDialogFragment> create(
      Provider<OkHttpClient> clientProvider) {
    return new YLNotificationDialogFragment_MembersInjector(clientProvider);
  }

  @Override
  public void injectMembers(YLNotificationDialogFragment instance) {
    injectClient(instance, clientProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay non-private and visible in this package. A
   * later call overwrites any client set earlier.
   */
  public static void injectClient(YLNotificationDialogFragment instance,
      OkHttpClient client) {
    instance.client = client;
  }
}
