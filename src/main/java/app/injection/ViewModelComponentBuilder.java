package app.injection;

/**
 * Builds the view model component of the graph; one builder per view model.
 */
public final class ViewModelComponentBuilder {
  private final AppComponentImpl appComponent;

  public ViewModelComponentBuilder(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }
}
