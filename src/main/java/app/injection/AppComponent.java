package app.injection;

import dagger.hilt.internal.GeneratedComponent;
import java.util.Set;
import li.yapp.YappliApplication;
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.receiver.YLGeoFenceBroadcastReceiver_GeneratedInjector;
import li.yapp.sdk.di.ApplicationEntryPoint;

/**
 * The application's singleton component: the application-wide objects, the entry points that
 * code without constructor injection reaches them through, and the builders of the child
 * components.
 */
public abstract class AppComponent implements GeneratedComponent, ApplicationEntryPoint,
    YLGeoFenceBroadcastReceiver_GeneratedInjector {

  public abstract void injectApplication(YappliApplication yappliApplication);

  public abstract ViewModelComponentBuilder viewModelComponentBuilder();

  public abstract ActivityComponentBuilder activityComponentBuilder();

  /** Hilt's switch for the fragment context fix: an empty set leaves the fix on. */
  public abstract Set<Boolean> emptyFlagSet();

  public abstract GetApplicationDesignSettingsUseCase getApplicationDesignSettingsUseCase();
}
