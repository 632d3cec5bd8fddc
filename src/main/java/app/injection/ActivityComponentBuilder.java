package app.injection;

/**
 * Builds the activity component of the graph; one builder per activity.
 */
public final class ActivityComponentBuilder {
  private final AppComponentImpl appComponent;

  public ActivityComponentBuilder(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }
}
