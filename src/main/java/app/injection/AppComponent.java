/*
 * Declares the singleton component's contract: abstract accessors that the concrete implementation
 * fills in, plus two concrete methods that Hilt's entry points call. Application, geofence
 * receiver and messaging service injection, the theme entry point and the activity-retained
 * builder all reach the graph through this type. The retained builder receives this object, so
 * every retained component later asks it for activity builders.
 */
package app.injection;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import java.util.Set;
import li.yapp.YappliApplication;
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.presentation.view.composable.theme.YappliThemeEntryPoint;
import li.yapp.sdk.core.receiver.YLGeoFenceBroadcastReceiver_GeneratedInjector;
import li.yapp.sdk.core.service.YLFirebaseMessagingService_GeneratedInjector;
import li.yapp.sdk.di.ApplicationEntryPoint;

/**
 * The application's singleton component: the application-wide objects, the entry points that
 * code without constructor injection reaches them through, and the builders of the child
 * components.
 */
public abstract class AppComponent implements GeneratedComponent, ApplicationEntryPoint,
    YLGeoFenceBroadcastReceiver_GeneratedInjector, YLFirebaseMessagingService_GeneratedInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint, YappliThemeEntryPoint {

  public abstract void injectApplication(YappliApplication yappliApplication);

  public abstract ViewModelComponentBuilder viewModelComponentBuilder();

  public abstract ActivityComponentBuilder activityComponentBuilder();

  /** Hilt's switch for the fragment context fix: an empty set leaves the fix on. */
  public abstract Set<Boolean> emptyFlagSet();

  public abstract GetApplicationDesignSettingsUseCase getApplicationDesignSettingsUseCase();

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Forwards to emptyFlagSet(), so the implementation alone decides what Hilt reads here.
    return emptyFlagSet();
  }

  /** The activity-retained layer that Hilt's activity managers go through to the activity builder. */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // A new builder on every call, each holding this component. All retained components built from
    // it therefore share one singleton graph.
    return new RetainedComponentBuilder(this);
  }
}
