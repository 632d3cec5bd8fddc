/*
 * Creates YLNotificationRemoteDataSource instances for Dagger by taking a YLService from its
 * provider on every get call and passing it to the constructor via newInstance.
 */
package li.yapp.sdk.features.notification.data;

import javax.inject.Provider;

import li.yapp.sdk.model.api.YLService;

public final class YLNotificationRemoteDataSource_Factory implements Provider<YLNotificationRemoteDataSource> {
  public final Provider<YLService> serviceProvider;

  public YLNotificationRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public YLNotificationRemoteDataSource get() {
    // A new data source is built on each call. Whether the YLService is shared between them
    // depends on how its provider is scoped.
    return newInstance(serviceProvider.get());
  }

  public static YLNotificationRemoteDataSource_Factory create(
      Provider<YLService> serviceProvider) {
    return new YLNotificationRemoteDataSource_Factory(serviceProvider);
  }

  public static YLNotificationRemoteDataSource newInstance(YLService service) {
    return new YLNotificationRemoteDataSource(service);
  }
}
