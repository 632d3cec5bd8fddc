/*
 * Writes each dependency straight into the matching lateinit field of a BaseApplication, with one
 * static method per field. The methods do no checks: calling one twice keeps the later value, and
 * passing null leaves the field looking uninitialised, so the Kotlin getter throws when it is
 * read. They must all run before BaseApplication reads those fields, for instance before
 * workManagerConfiguration is built.
 */
package li.yapp.sdk;

import androidx.hilt.work.HiltWorkerFactory;
import coil.ImageLoader;
import kotlinx.coroutines.CoroutineScope;
import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository;
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase;
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.ReviewDialogManager;
import li.yapp.sdk.core.presentation.util.AnywhereActivityResultLauncher;
import li.yapp.sdk.features.notification.YLNotifier;
import li.yapp.sdk.misc.YLBoomerangAppSettings;
import li.yapp.sdk.support.NewRelicSupport;

/**
 * Direct field writes into BaseApplication, one per injected member.
 */
public final class BaseApplication_MembersInjector {
  /**
   * Private, so the class only holds static methods and is never instantiated.
   */
  private BaseApplication_MembersInjector() {}

  public static void injectApplicationCoroutineScope(BaseApplication instance, CoroutineScope applicationCoroutineScope) {
    // Kotlin lateinit exposes its backing field with the setter's visibility, which is why Java
    // can assign it directly here without calling a setter.
    instance.applicationCoroutineScope = applicationCoroutineScope;
  }

  public static void injectWorkerFactory(BaseApplication instance, HiltWorkerFactory workerFactory) {
    // The factory stored here is the one workManagerConfiguration passes to WorkManager, so this
    // must run before WorkManager is first used.
    instance.workerFactory = workerFactory;
  }

  public static void injectNotifier(BaseApplication instance, YLNotifier notifier) {
    instance.notifier = notifier;
  }

  public static void injectApplicationDesignSettingsRepository(BaseApplication instance, ApplicationDesignSettingsRepository repository) {
    instance.applicationDesignSettingsRepository = repository;
  }

  public static void injectApplicationDesignSettingsUseCase(BaseApplication instance, GetApplicationDesignSettingsUseCase useCase) {
    instance.applicationDesignSettingsUseCase = useCase;
  }

  public static void injectFirebaseCloudMessagingUseCase(BaseApplication instance, FirebaseCloudMessagingUseCase useCase) {
    instance.firebaseCloudMessagingUseCase = useCase;
  }

  public static void injectActivationManager(BaseApplication instance, ActivationManager activationManager) {
    instance.activationManager = activationManager;
  }

  public static void injectReviewDialogManager(BaseApplication instance, ReviewDialogManager reviewDialogManager) {
    instance.reviewDialogManager = reviewDialogManager;
  }

  public static void injectImageLoader(BaseApplication instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectBoomerangAppSettings(BaseApplication instance, YLBoomerangAppSettings boomerangAppSettings) {
    instance.boomerangAppSettings = boomerangAppSettings;
  }

  public static void injectAnywhereActivityResultLauncher(BaseApplication instance, AnywhereActivityResultLauncher launcher) {
    instance.anywhereActivityResultLauncher = launcher;
  }

  public static void injectNewRelicSupport(BaseApplication instance, NewRelicSupport newRelicSupport) {
    instance.newRelicSupport = newRelicSupport;
  }
}
