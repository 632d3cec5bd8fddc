/*
 * Sits between the singleton component and activity components. Hilt's activity managers ask it
 * for activity builders, which it forwards to the singleton component, and for its lifecycle,
 * which it creates once together with the object.
 */
package app.injection;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity-retained component: its lifecycle, and the activity component builder, which the
 * singleton component makes.
 */
public final class RetainedComponentImpl implements ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
  private final AppComponent appComponent;

  /**
   * Created when the component is created, and the same instance is returned on every call.
   * Everything holding this component therefore observes a single lifecycle.
   */
  private final ActivityRetainedLifecycle lifecycle =
      ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

  public RetainedComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // Forwards each call, so activities under this retained component get whatever builder the
    // singleton component returns.
    return appComponent.activityComponentBuilder();
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return lifecycle;
  }
}
