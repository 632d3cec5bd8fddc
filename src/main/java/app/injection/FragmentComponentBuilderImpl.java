/*
 * Collects the fragment for one fragment component and builds it on the activity component that
 * made this builder. fragment(...) must be called before build().
 */
package app.injection;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the component of one fragment of an activity.
 */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
  private final ActivityComponentImpl activityComponent;

  private Fragment fragment;

  public FragmentComponentBuilderImpl(ActivityComponentImpl activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public FragmentComponentBuilderImpl fragment(Fragment fragment) {
    // Null is rejected here at once, so build() only fails when fragment(...) was never called.
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public FragmentComponent build() {
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    // The new component keeps the activity component, which is its only route to the singleton
    // graph.
    return new FragmentComponentImpl(activityComponent, fragment);
  }
}
