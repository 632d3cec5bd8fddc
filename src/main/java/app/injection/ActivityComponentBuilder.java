/*
 * Collects the activity that an activity component needs and builds that component on the shared
 * singleton component. activity(...) must be called before build(), and every build() call makes a
 * new component around the same singleton component.
 */
package app.injection;

import android.app.Activity;
import dagger.hilt.android.components.ActivityComponent;
import dagger.internal.Preconditions;

/**
 * Builds the activity component of the graph; one builder per activity.
 */
public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  private final AppComponentImpl appComponent;

  private Activity activity;

  public ActivityComponentBuilder(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    // Null is rejected here at once, so the check in build() only fails when activity(...) was
    // never called.
    this.activity = Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public ActivityComponent build() {
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new ActivityComponentImpl(appComponent, activity);
  }
}
