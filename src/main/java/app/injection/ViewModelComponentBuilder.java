/*
 * Collects the saved state handle and the lifecycle of one view model and builds its component on
 * the singleton component. Both setters must be called before build().
 */
package app.injection;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.internal.Preconditions;

/**
 * Builds the view model component of the graph; one builder per view model.
 */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  private final AppComponentImpl appComponent;

  private SavedStateHandle savedStateHandle;

  private ViewModelLifecycle viewModelLifecycle;

  public ViewModelComponentBuilder(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    // Both setters reject null at once, so build() only fails when a setter was skipped.
    this.savedStateHandle = Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
    this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
    return this;
  }

  @Override
  public ViewModelComponent build() {
    // The order of these checks decides which missing value is reported first: the handle, then
    // the lifecycle.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    return new ViewModelComponentImpl(appComponent, savedStateHandle, viewModelLifecycle);
  }
}
