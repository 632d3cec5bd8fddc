/*
 * Assembles YLNotificationRepository from a remote data source, a local data source and the
 * Application, each drawn from its own provider. The package's factories chain this way: the
 * remote and local data source factories match the types of the two data source providers here.
 * get asks each provider for a value in argument order before calling newInstance.
 */
package li.yapp.sdk.features.notification.data;

import android.app.Application;

import javax.inject.Provider;

public final class YLNotificationRepository_Factory implements Provider<YLNotificationRepository> {
  public final Provider<YLNotificationRemoteDataSource> remoteDataSourceProvider;

  public final Provider<YLNotificationLocalDataSource> localDataSourceProvider;

  public final Provider<Application> applicationProvider;

  public YLNotificationRepository_Factory(
      Provider<YLNotificationRemoteDataSource> remoteDataSourceProvider,
      Provider<YLNotificationLocalDataSource> localDataSourceProvider,
      Provider<Application> applicationProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public YLNotificationRepository get() {
    // Each call creates a fresh repository. The data sources it receives are new or shared
    // according to how their providers are scoped.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get(), applicationProvider.get());
  }

  public static YLNotificationRepository_Factory create(
      Provider<YLNotificationRemoteDataSource> remoteDataSourceProvider,
      Provider<YLNotificationLocalDataSource> localDataSourceProvider,
      Provider<Application> applicationProvider) {
    return new YLNotificationRepository_Factory(remoteDataSourceProvider, localDataSourceProvider, applicationProvider);
  }

  public static YLNotificationRepository newInstance(
      YLNotificationRemoteDataSource remoteDataSource,
      YLNotificationLocalDataSource localDataSource, Application application) {
    return new YLNotificationRepository(remoteDataSource, localDataSource, application);
  }
}
