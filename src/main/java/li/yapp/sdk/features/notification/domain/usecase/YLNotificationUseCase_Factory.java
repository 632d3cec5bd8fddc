/*
 * Supplies YLNotificationUseCase to Dagger, taking the repository from its provider on each get
 * and passing it to the use case constructor.
 */
package li.yapp.sdk.features.notification.domain.usecase;

import javax.inject.Provider;

import li.yapp.sdk.features.notification.data.YLNotificationRepository;

public final class YLNotificationUseCase_Factory implements Provider<YLNotificationUseCase> {
  public final Provider<YLNotificationRepository> repositoryProvider;

  public YLNotificationUseCase_Factory(Provider<YLNotificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public YLNotificationUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Stores the provider without resolving it, so no repository is built until get is called.
   */
  public static YLNotificationUseCase_Factory create(
      Provider<YLNotificationRepository> repositoryProvider) {
    return new YLNotificationUseCase_Factory(repositoryProvider);
  }

  public static YLNotificationUseCase newInstance(YLNotificationRepository repository) {
    return new YLNotificationUseCase(repository);
  }
}
