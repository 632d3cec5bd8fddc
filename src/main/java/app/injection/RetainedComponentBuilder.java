/*
 * Builds the component that one activity keeps across configuration changes.
 * savedStateHandleHolder(...) must be called before build(), and the built component asks the
 * singleton component for activity builders.
 */
package app.injection;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builds the activity-retained component: one per activity, kept across configuration changes.
 */
public final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {
  private final AppComponent appComponent;

  private SavedStateHandleHolder savedStateHandleHolder;

  public RetainedComponentBuilder(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public RetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
    // Null is rejected here, so the check in build() fails only when this setter was never called.
    this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
    return this;
  }

  @Override
  public ActivityRetainedComponent build() {
    Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
    // Each build() gives a new retained component over the same singleton component.
    return new RetainedComponentImpl(appComponent);
  }
}
