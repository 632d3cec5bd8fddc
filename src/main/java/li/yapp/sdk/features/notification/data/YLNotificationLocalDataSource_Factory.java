/*
 * Builds YLNotificationLocalDataSource objects for Dagger. It holds one provider per constructor
 * argument, and each get call pulls a value from every provider and passes them to the constructor
 * through newInstance.
 */
package li.yapp.sdk.features.notification.data;

import android.app.Application;

import javax.inject.Provider;

import li.yapp.sdk.config.YLDefaultManager;

import kotlinx.coroutines.CoroutineDispatcher;

public final class YLNotificationLocalDataSource_Factory implements Provider<YLNotificationLocalDataSource> {
  public final Provider<Application> applicationProvider;

  public final Provider<YLDefaultManager> defaultManagerProvider;

  /**
   * Supplies the CoroutineDispatcher passed as the data source's third constructor argument.
   */
  public final Provider<CoroutineDispatcher> dependencyProvider;

  public YLNotificationLocalDataSource_Factory(Provider<Application> applicationProvider,
      Provider<YLDefaultManager> defaultManagerProvider,
      Provider<CoroutineDispatcher> dependencyProvider) {
    this.applicationProvider = applicationProvider;
    this.defaultManagerProvider = defaultManagerProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public YLNotificationLocalDataSource get() {
    // Providers are resolved in constructor-argument order: application, default manager, then
    // CoroutineDispatcher.
    return newInstance(applicationProvider.get(), defaultManagerProvider.get(), dependencyProvider.get());
  }

  /**
   * Wraps the three providers without calling them, so no dependency is created until get runs.
   */
  public static YLNotificationLocalDataSource_Factory create(
      Provider<Application> applicationProvider, Provider<YLDefaultManager> defaultManagerProvider,
      Provider<CoroutineDispatcher> dependencyProvider) {
    return new YLNotificationLocalDataSource_Factory(applicationProvider, defaultManagerProvider, dependencyProvider);
  }

  /**
   * Builds an instance directly from values that are already resolved, skipping the providers. get
   * routes through here, so both paths share one constructor call.
   */
  public static YLNotificationLocalDataSource newInstance(Application application,
      YLDefaultManager defaultManager, CoroutineDispatcher dependency) {
    return new YLNotificationLocalDataSource(application, defaultManager, dependency);
  }
}
